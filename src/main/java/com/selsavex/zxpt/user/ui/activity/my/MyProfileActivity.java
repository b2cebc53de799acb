/*
 * Opens the user's own profile screen: CommonActivity takes its content from getShowFragment,
 * which returns a MyProfileFragment, while initView only adds a back button and the profile title
 * to the toolbar.
 */
package com.selsavex.zxpt.user.ui.activity.my;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.my.MyProfileFragment;

public class MyProfileActivity extends CommonActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MyProfileActivity.class);
    }

    @Override
    protected BaseFragment getShowFragment() {
        return MyProfileFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_my_profile);
    }

}
