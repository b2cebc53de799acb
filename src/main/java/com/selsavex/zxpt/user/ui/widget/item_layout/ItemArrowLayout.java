/*
 * One row of an item group, with an icon, a title, a description, a red point and an arrow. It
 * shares the view_item_row layout with the chat and no-arrow rows. init styles the row, inflates
 * the layout, keeps its views and turns the arrow on. bindView and showRedPoint then update those
 * views.
 */
package com.selsavex.zxpt.user.ui.widget.item_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

/**
 * A row with an icon, a title, a description, an optional red point and an arrow.
 */
public class ItemArrowLayout extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private View mRedPoint;

    public ItemArrowLayout(Context context) {
        super(context);
        init(context);
    }

    public ItemArrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Horizontal, vertically centred, white, with 12 dp side padding and 10 dp vertical
        // padding. This is set before inflating, so the inflated views sit inside that padding.
        ItemGroupLayout.setUpRow(this, 10);
        LayoutInflater.from(context).inflate(R.layout.view_item_row, this);
        mIvIcon = (ImageView) findViewById(R.id.iv_item_icon);
        mTvTitle = (TextView) findViewById(R.id.tv_item_title);
        mTvDesc = (TextView) findViewById(R.id.tv_item_desc);
        mRedPoint = findViewById(R.id.v_item_red_point);
        // Only this row type sets iv_item_arrow to VISIBLE. The other rows built from
        // view_item_row leave it as the layout defines it.
        findViewById(R.id.iv_item_arrow).setVisibility(VISIBLE);
    }

    public void bindView(int iconRes, String title, String desc) {
        // iconRes is a drawable resource id.
        mIvIcon.setImageResource(iconRes);
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
    }

    public void showRedPoint(boolean show) {
        // GONE rather than INVISIBLE, so a hidden point takes no space in the row.
        mRedPoint.setVisibility(show ? VISIBLE : GONE);
    }
}
