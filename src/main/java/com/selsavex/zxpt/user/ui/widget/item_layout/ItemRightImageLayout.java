/*
 * A settings row with a title and a picture on the right, built from view_item_right_image with 12
 * dp vertical padding. A tap on the picture goes to an OnIconClickListener, separate from any
 * click on the row itself. setContent hands the picture's URL to the avatar loader.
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
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;

/**
 * A settings row with a title and a picture on the right (the portrait); a tap on the picture
 * goes to its own listener.
 */
public class ItemRightImageLayout extends LinearLayout {

    private TextView mTvTitle;
    private ImageView mIvImage;
    /**
     * Read at tap time. While it is null, a tap on the picture does nothing.
     */
    private OnIconClickListener mOnIconClickListener;

    public ItemRightImageLayout(Context context) {
        super(context);
        init(context);
    }

    public ItemRightImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ItemGroupLayout.setUpRow(this, 12);
        LayoutInflater.from(context).inflate(R.layout.view_item_right_image, this);
        mTvTitle = (TextView) findViewById(R.id.tv_item_title);
        mIvImage = (ImageView) findViewById(R.id.iv_item_image);
        // The listener sits on the image view only, so the rest of the row does not trigger
        // onIconClick.
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnIconClickListener != null) {
                    mOnIconClickListener.onIconClick();
                }
            }
        });
    }

    public void setTitle(int res) {
        // res is a string resource id.
        mTvTitle.setText(res);
    }

    /**
     * Takes the URL of the picture.
     */
    public void setContent(String url) {
        // Unlike ItemChatLayout.displayIcon, the URL is passed on without an empty check, so null
        // or empty is up to loadUserAvatar.
        ImageLoadHelper.loadUserAvatar(url, mIvImage);
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        mOnIconClickListener = listener;
    }

    public interface OnIconClickListener {
        void onIconClick();
    }
}
