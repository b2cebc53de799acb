/*
 * Draws a row of ImageView dots, one per page, and marks one of them selected. It remembers the
 * previous choice, so a move only flips two dots. Background and padding are read only when
 * setCount rebuilds the row, so they must be set before the count they should apply to.
 */
package com.selsavex.zxpt.user.ui.view.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selsavex.utils.DensityUtil;
import com.selsavex.zxpt.user.R;

/**
 * 简述: 指示器的View
 */
public class IndicatorView extends LinearLayout {

    private static final int DEFAULT_PADDING = 5;
    private int mLastPosition;
    private int mIndicatorBgResId = R.drawable.sel_indicatorview_circle_bg;
    /**
     * Margin in dp applied to both sides of each dot, so the default of 5 leaves 10 dp between
     * neighbouring dots.
     */
    private int mPadding = DEFAULT_PADDING;

    private int mCount;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initIndicator() {
        removeAllViews();
        for (int i = 0; i < mCount; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setBackgroundResource(mIndicatorBgResId);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = DensityUtil.dpToPx(mPadding);
            params.rightMargin = DensityUtil.dpToPx(mPadding);
            indicator.setLayoutParams(params);
            addView(indicator);
        }
        // With a count of 0 no dot exists, so nothing is selected and mLastPosition keeps its old
        // value.
        if (getChildCount() != 0) {
            mLastPosition = 0;
            getChildAt(mLastPosition).setSelected(true);
        }
    }

    public void setCount(int count) {
        // Passing the same count skips the rebuild, which keeps the current selection.
        if (count != mCount) {
            mCount = count;
            initIndicator();
        }
    }

    public void setIndicatorBgResId(int indicatorBgResId) {
        mIndicatorBgResId = indicatorBgResId;
    }

    public void setIndicatorPadding(int padding) {
        mPadding = padding;
    }

    public void setIndicatorPosition(int position) {
        // Positions at or past the number of dots are ignored; a valid move clears only the
        // previously selected dot.
        if (position < getChildCount()) {
            getChildAt(mLastPosition).setSelected(false);
            getChildAt(position).setSelected(true);
            mLastPosition = position;
        }
    }

}
