// Stand-in for Android-PickerView (com.bigkoo.pickerview): WheelView, a vertical wheel that shows the items of its
// WheelAdapter around the current one; dragging turns it, and on release it settles on the item nearest the centre.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final Map<Class<?>, Method> TEXT_METHODS = new HashMap<>();

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final float mItemHeight;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    private float mDragOffset;
    private float mDownY;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(0xff2a2a2a);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setColor(0xffa8a8a8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffd5d5d5);
        mItemHeight = textSize * 2;
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = clamp(currentItem);
        mDragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Whether the wheel turns past its last item back to the first. */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return Math.max(0, index);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** The item's text: its getPickerViewText() where it has one (the app's picker models do), else toString(). */
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        Method method;
        synchronized (TEXT_METHODS) {
            if (!TEXT_METHODS.containsKey(item.getClass())) {
                try {
                    method = item.getClass().getMethod("getPickerViewText");
                    method.setAccessible(true);
                } catch (Exception e) {
                    method = null;
                }
                TEXT_METHODS.put(item.getClass(), method);
            }
            method = TEXT_METHODS.get(item.getClass());
        }
        try {
            return method != null ? String.valueOf(method.invoke(item)) : item.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        if (count == 0) {
            return;
        }
        int shift = (int) (mDragOffset / mItemHeight);
        float rest = mDragOffset - shift * mItemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem - shift + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * mItemHeight + rest;
            Paint paint = Math.abs(y - centerY) < mItemHeight / 2 ? mCenterPaint : mOuterPaint;
            float baseline = y - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(textOf(mAdapter.getItem(index)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub turns only by the distance dragged, rounded to whole items,
                // with no fling; the library's WheelView also keeps turning with the speed of the
                // release.
                settle(Math.round((event.getY() - mDownY) / mItemHeight));
                return true;
            default:
                return true;
        }
    }

    /** Turns the wheel by the given number of items (down is towards the first) and reports the new item. */
    private void settle(int steps) {
        int count = count();
        int target = mCurrentItem - steps;
        target = mCyclic ? ((target % count) + count) % count : clamp(target);
        mDragOffset = 0;
        boolean changed = target != mCurrentItem;
        mCurrentItem = target;
        invalidate();
        if (changed && mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(target);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
