/*
 * Hosts SettingsFragment inside CommonActivity: the base class takes its content from
 * getShowFragment and its toolbar set-up from initView, and other screens open it through
 * getCallingIntent.
 */
package com.selsavex.zxpt.user.ui.activity.settings;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.settings.SettingsFragment;

/**
 * Settings screen: version, upgrade check, clear cache, my profile, login/logout.
 */
public class SettingsActivity extends CommonActivity {

    /**
     * The intent is explicit and carries no extras, matching SettingsFragment.getInstance, which
     * takes no arguments, so the screen opens the same way from every caller.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected BaseFragment getShowFragment() {
        return SettingsFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_settings);
    }
}
