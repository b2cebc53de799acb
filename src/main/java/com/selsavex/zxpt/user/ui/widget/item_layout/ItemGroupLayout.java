package com.selsavex.zxpt.user.ui.widget.item_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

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
