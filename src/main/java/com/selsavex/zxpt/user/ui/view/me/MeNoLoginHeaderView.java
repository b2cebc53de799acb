/*
 * Header for when no user is signed in; the avatar, login and register views all lead to the same
 * login screen. Its annotated fields and click method are wired by
 * MeNoLoginHeaderView_ViewBinding. Inflation comes before ViewBinderUtils.bindView so the bound
 * ids exist inside this view.
 */
package com.selsavex.zxpt.user.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public class MeNoLoginHeaderView extends RelativeLayout {

    @BindView(R.id.uiv_user_icon) public UserIconView mUserIconView;
    @BindView(R.id.tv_login) public TextView mTvLogin;
    @BindView(R.id.tv_register) public TextView mTvRegister;

    public MeNoLoginHeaderView(Context context) {
        super(context);
        init(context);
    }

    public MeNoLoginHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.me_no_login_header, this);
        ViewBinderUtils.bindView(this);
        setBackgroundResource(R.color.red_D04043);
        UserIconView userIconView = (UserIconView) findViewById(R.id.uiv_user_icon);
        // There is no user, so an empty URL goes to the avatar loader. This lookup finds the same
        // view as mUserIconView.
        userIconView.bindView("");
    }

    /**
     * Opens login with the application instance as context rather than this view's context.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.uiv_user_icon})
    public void clickLoginOrRegister() {
        ActivityNavigator.getInstance().openLogin(UserApplication.getInstance());
    }
}
