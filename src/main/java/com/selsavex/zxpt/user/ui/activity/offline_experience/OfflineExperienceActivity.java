/*
 * Offline-experience screen built on CommonActivity: initView gives the toolbar its title and a
 * back button, and the body comes from getShowFragment as an OfflineExperienceFragment.
 */
package com.selsavex.zxpt.user.ui.activity.offline_experience;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.offline_experience.OfflineExperienceFragment;

public class OfflineExperienceActivity extends CommonActivity {

    /**
     * Stores the given city name in the launching intent as a string extra under
     * intent.extra.CITY_NAME.
     */
    public static Intent getCallingIntent(Context context, String cityName) {
        final Intent intent = new Intent(context, OfflineExperienceActivity.class);
        intent.putExtra("intent.extra.CITY_NAME", cityName);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return OfflineExperienceFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.offline_experience);
        setToolbarBackView();
    }

}
