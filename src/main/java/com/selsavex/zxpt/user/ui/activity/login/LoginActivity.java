/*
 * Login screen in the CommonActivity shell with its toolbar hidden. initData copies the
 * bind-safeguard flag and the finish target from the intent into fields, and getShowFragment
 * passes them to the login fragment, so initData must run before the fragment is requested.
 */
package com.selsavex.zxpt.user.ui.activity.login;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.login.LoginFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class LoginActivity extends CommonActivity implements ToolbarView.OnToolbarLeftClickListener {

    private boolean mIsBindSafeguard;
    private int mLoginFinishTarget;

    public static Intent getCallingIntent(Context context, boolean isBindSafeguard, int loginFinishTarget,
                                          String title) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("intent.extra.IS_BIND_SAFEGUARD", isBindSafeguard);
        intent.putExtra("intent.extra.LOGIN_FINISH_TARGET", loginFinishTarget);
        intent.putExtra("intent.extra.TOOLBAR_TITLE", title);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return LoginFragment.getInstance(mIsBindSafeguard, mLoginFinishTarget);
    }

    @Override
    protected void initData(Intent intent) {
        // Missing extras fall back to false and 0, so an intent not built by getCallingIntent
        // still yields a fragment.
        mIsBindSafeguard = intent.getBooleanExtra("intent.extra.IS_BIND_SAFEGUARD", false);
        mLoginFinishTarget = intent.getIntExtra("intent.extra.LOGIN_FINISH_TARGET", 0);
    }

    @Override
    protected void initView() {
        setGoneToolbar();
    }

    @Override
    public void onToolbarLeftClick() {
        finish();
    }

}
