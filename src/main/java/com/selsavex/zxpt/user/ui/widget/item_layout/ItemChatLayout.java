/*
 * A conversation row built on view_item_row: a portrait, a name, a description line and an unread
 * badge. bindView sets a local default picture and all the text at once. displayIcon can later
 * replace the picture with a remote one, and setUnreadNum can update the badge alone.
 */
package com.selsavex.zxpt.user.ui.widget.item_layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;

/**
 * A conversation row: portrait, name, a line of description and the unread count.
 */
public class ItemChatLayout extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvDesc;
    /**
     * tv_item_unread holds the badge text and is shown only for a positive count.
     */
    private TextView mTvUnread;

    public ItemChatLayout(Context context) {
        super(context);
        init(context);
    }

    public ItemChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ItemGroupLayout.setUpRow(this, 10);
        LayoutInflater.from(context).inflate(R.layout.view_item_row, this);
        mIvIcon = (ImageView) findViewById(R.id.iv_item_icon);
        mTvTitle = (TextView) findViewById(R.id.tv_item_title);
        mTvDesc = (TextView) findViewById(R.id.tv_item_desc);
        mTvUnread = (TextView) findViewById(R.id.tv_item_unread);
    }

    public void bindView(int defaultIconRes, String title, String desc, int unread) {
        // The default picture shows until displayIcon loads a remote one, or stays if no URL is
        // ever given.
        mIvIcon.setImageResource(defaultIconRes);
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
        setUnreadNum(unread);
    }

    public void displayIcon(String url) {
        // A null or empty URL leaves the current picture in place and starts no load.
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.loadDesignerIconUrl(url, mIvIcon);
        }
    }

    /**
     * Zero or less hides the count.
     */
    public void setUnreadNum(int unread) {
        if (unread > 0) {
            // Counts are capped in the display: 5 shows "5", 99 shows "99", and 100 or more shows
            // "99+".
            mTvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            mTvUnread.setVisibility(VISIBLE);
        } else {
            mTvUnread.setVisibility(GONE);
        }
    }

    public String getTitleText() {
        // Returns what is currently displayed, as set by bindView, or an empty string if nothing
        // was set.
        return mTvTitle.getText().toString();
    }

    public String getDescText() {
        return mTvDesc.getText().toString();
    }
}
