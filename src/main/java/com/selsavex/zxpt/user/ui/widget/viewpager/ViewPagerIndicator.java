/*
 * setTabItemTitles builds one weighted title view per entry, and setViewPager links the pager both
 * ways. A tab tap sets the pager's item, and scroll callbacks store the page and fraction that
 * dispatchDraw turns into the underline after the children are drawn. The weight sum and the
 * underline both divide the width by the larger of the visible tab count and the tab count, so the
 * titles and the line match up.
 */
package com.selsavex.zxpt.user.ui.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

import java.util.List;

/**
 * A strip of tab titles above a ViewPager, with a line under the selected tab that follows the
 * pages; tapping a title shows its page.
 */
public class ViewPagerIndicator extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Minimum number of slots: with 2 titles and 4 slots, each tab takes a quarter of the width
     * and the rest stays empty.
     */
    private int mVisibleTabCount = 4;
    private int mPosition;
    private float mOffset;
    private ViewPager mViewPager;

    public ViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.yellow_FFAE00));
    }

    /**
     * Not applied to existing tabs; set it before setTabItemTitles.
     */
    public void setVisibleTabCount(int count) {
        mVisibleTabCount = count;
    }

    /**
     * One tab per title; the second list, when given, holds the colours (resources) of the
     * titles: unselected then selected.
     */
    public void setTabItemTitles(List<String> titles, List<Integer> colors) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Only the first colour is read, and every tab gets it.
            if (colors != null && colors.size() > 0) {
                tab.setTextColor(ContextCompat.getColor(getContext(), colors.get(0)));
            }
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            // Zero width with weight 1 lets the weight sum decide each tab's share.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setWeightSum(Math.max(mVisibleTabCount, titles.size()));
    }

    public void setViewPager(ViewPager viewPager, int position) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }
        });
        viewPager.setCurrentItem(position);
        // Stored directly so the underline starts on the right tab before any scroll callback
        // arrives.
        mPosition = position;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mVisibleTabCount <= 0) {
            return;
        }
        // With 720 px, 4 slots and 3 tabs, each slot is 180 px; at page 1 and offset 0.5 the line
        // runs from 270 to 450 px.
        float tabWidth = getWidth() / (float) Math.max(mVisibleTabCount, getChildCount());
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        float left = (mPosition + mOffset) * tabWidth;
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth, getHeight(), mPaint);
    }
}
