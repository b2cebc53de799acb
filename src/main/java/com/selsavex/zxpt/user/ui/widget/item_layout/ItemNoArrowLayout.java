/*
 * A plain row built on view_item_row with an icon, a title and a description. init styles it with
 * 10 dp vertical padding and inflates the layout, and bindView fills all three views in one call.
 */
package com.selsavex.zxpt.user.ui.widget.item_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

/**
 * A row with an icon, a (possibly highlighted) title and a description, without an arrow.
 */
public class ItemNoArrowLayout extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvDesc;

    public ItemNoArrowLayout(Context context) {
        super(context);
        init(context);
    }

    public ItemNoArrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ItemGroupLayout.setUpRow(this, 10);
        LayoutInflater.from(context).inflate(R.layout.view_item_row, this);
        mIvIcon = (ImageView) findViewById(R.id.iv_item_icon);
        mTvTitle = (TextView) findViewById(R.id.tv_item_title);
        mTvDesc = (TextView) findViewById(R.id.tv_item_desc);
    }

    /**
     * The title is a CharSequence, so styled text such as spans for highlighting reaches the
     * TextView as given.
     */
    public void bindView(int iconRes, CharSequence title, String desc) {
        mIvIcon.setImageResource(iconRes);
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
    }
}
