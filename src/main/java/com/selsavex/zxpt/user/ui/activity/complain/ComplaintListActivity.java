/*
 * Opens the complaint list screen, taking no extras and showing MyComplaintContainerFragment under
 * a toolbar with a back view and the my-complaint title.
 */
package com.selsavex.zxpt.user.ui.activity.complain;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.complain.MyComplaintContainerFragment;

public class ComplaintListActivity extends CommonActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ComplaintListActivity.class);
    }

    @Override
    protected BaseFragment getShowFragment() {
        // A new container fragment is created on each call.
        return MyComplaintContainerFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_my_complaint);
    }
}
