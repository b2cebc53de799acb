/*
 * Hosts the service assessment screen and picks its fragment from the stored login flag: without
 * login it shows a prompt to sign in, with login the tabbed assessment lists. The activity listens
 * for preference changes from initData until onDestroy, and whenever the login key changes it
 * builds and shows the matching fragment, so logging in or out while this screen is open switches
 * its content.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class ServiceAssessmentActivity extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener{

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ServiceAssessmentActivity.class);
    }

    @Override
    protected BaseFragment getShowFragment() {
        return createCurrentFragment();
    }

    @Override
    protected void initData(Intent extras) {
        super.initData(extras);
        PreferenceManager.getInstance().registerListener(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.service_service_assessment);
        setToolbarBackView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData, so the manager stops calling back
        // into a destroyed activity.
        PreferenceManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other preference key are ignored, so only the login flag triggers a
        // fragment swap.
        if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
            showFragment(createCurrentFragment());
        }
    }

    private BaseFragment createCurrentFragment() {
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            return ServiceAssessmentNoLoginFragment.getInstance();
        } else {
            return ServiceAssessmentViewPagerFragment.getInstance();
        }
    }
}
