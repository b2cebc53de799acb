package com.selsavex.zxpt.user.ui.widget.item_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selsavex.utils.DensityUtil;
import com.selsavex.zxpt.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical group of rows: rows are added with addChildView and laid out, with a divider between
 * two rows, by build().
 */
public class ItemGroupLayout extends LinearLayout {

    private final List<View> mRows = new ArrayList<>();

    public ItemGroupLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ItemGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void clear() {
        mRows.clear();
        removeAllViews();
    }

    public void addChildView(View row) {
        mRows.add(row);
    }

    /**
     * The look every item row shares: horizontal, centred, white, 12 dp at the sides and
     * verticalPaddingDp above and below.
     */
    static void setUpRow(LinearLayout row, int verticalPaddingDp) {
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(DensityUtil.dpToPx(12), DensityUtil.dpToPx(verticalPaddingDp),
                DensityUtil.dpToPx(12), DensityUtil.dpToPx(verticalPaddingDp));
        row.setBackgroundResource(R.color.white_ffffff);
    }

    public void build() {
        removeAllViews();
        for (int i = 0; i < mRows.size(); i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundResource(R.color.gray_E5E5E5);
                addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            }
            addView(mRows.get(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
