/*
 * Draws a divider under each row of a RecyclerView. getItemOffsets reserves the divider's height
 * below every row, and onDraw paints a rectangle of that height in the reserved gap, spanning the
 * parent's width inside its side padding.
 */
package com.selsavex.zxpt.user.ui.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selsavex.zxpt.user.R;

/**
 * A thin line under every row of the service assessment list.
 */
public class ServiceAssessmentItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public ServiceAssessmentItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.gray_E5E5E5));
        // One dp, truncated to whole pixels and at least 1. A density of 1.5 gives 1, 3.0 gives 3,
        // and 0.75 gives 1.
        mHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds space only below each row, so no divider appears above the first row.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Loops over laid-out children only, so off-screen rows get no line until they appear.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mHeight, mPaint);
        }
    }
}
