/*
 * Wraps a circular image view inflated from view_user_icon. bindView hands the given URL and that
 * image view to ImageLoadHelper.loadUserAvatar, which does the loading. The two header views pass
 * either the current user's avatar URL or an empty string.
 */
package com.selsavex.zxpt.user.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 只显示用户图标
 */
public class UserIconView extends RelativeLayout {

    private CircleImageView mCivUserIcon;

    public UserIconView(Context context) {
        super(context);
        initView(context);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_user_icon, this);
        mCivUserIcon = (CircleImageView) findViewById(R.id.civ_user_icon);
    }

    public void bindView(String imgUrl) {
        ImageLoadHelper.loadUserAvatar(imgUrl, mCivUserIcon);
    }
}
