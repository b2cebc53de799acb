/*
 * Shows the region (city) list: it uses the shared activity_common layout, gives the toolbar the
 * city-list title and a back button, and displays a RegionListFragment directly from initView.
 */
package com.selsavex.zxpt.user.ui.activity.my;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.my.RegionListFragment;

public class RegionListActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, RegionListActivity.class);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_city_list);
        setToolbarBackView();
        showFragment(RegionListFragment.getInstance());
    }

}
