/*
 * Header for a signed-in user on a red background. It shows a display name and avatar read from
 * UserManager's current user info, and opens the profile screen when the avatar is tapped. It
 * binds once at construction; bindLoginView is public so callers can refresh it after the user
 * info changes.
 */
package com.selsavex.zxpt.user.ui.view.me;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavex.utils.DensityUtil;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

public class MeLoginHeaderView extends RelativeLayout implements View.OnClickListener {

    private TextView mTvUserName;
    private UserIconView mUserIconView;

    public MeLoginHeaderView(Context context) {
        super(context);
        init(context);
    }

    public MeLoginHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.me_logined_header, this);
        setBackgroundResource(R.color.red_D04043);
        setPadding(0, 0, 0, DensityUtil.dpToPx(15f));
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mUserIconView = (UserIconView) findViewById(R.id.uiv_user_icon);
        mUserIconView.setOnClickListener(this);
        bindLoginView();
    }

    /**
     * The name falls back to the phone number when the nickname is null or empty, since
     * TextUtils.isEmpty treats both alike. The avatar URL is passed to UserIconView unchanged.
     */
    public void bindLoginView() {
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getNickName())) {
            mTvUserName.setText(UserManager.getInstance().getUserInfo().getNickName());
        } else {
            mTvUserName.setText(UserManager.getInstance().getUserInfo().getPhone());
        }
        mUserIconView.bindView(UserManager.getInstance().getUserInfo().getAvatarUrl());
    }

    /**
     * Only the avatar registers this listener, so any other id returns without action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uiv_user_icon:
                ActivityNavigator.getInstance().openMyProfile(getContext());
                break;
            default:
                return;
        }
    }
}
