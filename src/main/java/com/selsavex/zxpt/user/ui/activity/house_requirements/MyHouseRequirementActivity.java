/*
 * Shows the house summary through the fragment from getShowFragment, while initView sets the
 * toolbar title and a back arrow that finishes the activity. getCallIntent carries no extras, so
 * the fragment reads nothing from the intent.
 */
package com.selsavex.zxpt.user.ui.activity.house_requirements;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.house_requirements.MyHouseRequirementFragment;

/**
 * "View my decoration": the summary of my house and its requirement labels.
 */
public class MyHouseRequirementActivity extends CommonActivity {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, MyHouseRequirementActivity.class);
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_my_house_requirement);
        setToolbarBackView();
    }

    @Override
    protected BaseFragment getShowFragment() {
        return MyHouseRequirementFragment.getInstance();
    }
}
