/*
 * setCurrent supplies the dot count and the highlighted index, and the other setters store state
 * and request a new layout or a redraw. onMeasure and onDraw compute the row width from the same
 * count, radius and margin, so the drawn row is centred in whatever size the parent finally
 * grants.
 */
package com.selsavex.zxpt.user.ui.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Page dots drawn without a ViewPager: count dots in a row, the one at the current index in the
 * selected colour. Radius and margin are in dp.
 */
public class CircleIndicator extends View {

    /**
     * One paint serves every dot; its colour is switched for each dot while drawing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private float mMargin;
    private int mBackgroundColor = 0xFF999999;
    private int mSelectedColor = 0xFFFFAE00;
    /**
     * An index outside 0..count-1 leaves every dot in the background colour.
     */
    private int mCurrent;
    private int mCount;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRadius = dp(4f);
        mMargin = dp(5f);
    }

    /**
     * Converts with the display density, so the radius and margin setters take dp.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIndicatorRadius(float radius) {
        mRadius = dp(radius);
        requestLayout();
    }

    public void setIndicatorMargin(float margin) {
        mMargin = dp(margin);
        requestLayout();
    }

    public void setIndicatorBackground(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    public void setIndicatorSelectedBackground(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setCurrent(int index, int count) {
        mCurrent = index;
        mCount = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dots, a 4 dp radius and a 5 dp margin at density 2: 3 × 16 + 2 × 10 = 68 px, plus
        // padding; with no dots only the padding remains.
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mMargin) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mMargin;
        // x starts at the first dot's centre, one radius in from the left edge of the row.
        float x = (getWidth() - rowWidth) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? mSelectedColor : mBackgroundColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mMargin;
        }
    }
}
