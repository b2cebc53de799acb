/*
 * A settings row with a title on the left, a content text or its hint on the right, and an arrow.
 * It is built from view_item_text with 12 dp vertical padding. Setters write straight into the
 * inflated views.
 */
package com.selsavex.zxpt.user.ui.widget.item_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

/**
 * A settings row: a title on the left, the content (or its hint) on the right, and an optional
 * arrow.
 */
public class ItemTextLayout extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvContent;
    private View mIvArrow;

    public ItemTextLayout(Context context) {
        super(context);
        init(context);
    }

    public ItemTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ItemGroupLayout.setUpRow(this, 12);
        LayoutInflater.from(context).inflate(R.layout.view_item_text, this);
        mTvTitle = (TextView) findViewById(R.id.tv_item_title);
        mTvContent = (TextView) findViewById(R.id.tv_item_content);
        mIvArrow = findViewById(R.id.iv_item_arrow);
    }

    public void setTitle(int res) {
        mTvTitle.setText(res);
    }

    public void setContent(String content) {
        // With null or empty content, the hint from setHintText shows instead.
        mTvContent.setText(content);
    }

    public String getContentText() {
        // Returns the content only, never the hint. When only the hint shows, the result is an
        // empty string.
        return mTvContent.getText().toString();
    }

    public void setHintText(int res) {
        mTvContent.setHint(res);
    }

    public void setShowArrow(boolean show) {
        // GONE, so a hidden arrow frees its space for the content.
        mIvArrow.setVisibility(show ? VISIBLE : GONE);
    }
}
