/*
 * Opens the customer assessment screen for one user: the user id travels as an int extra,
 * CommonActivity places the fragment returned by getShowFragment, and initView only sets the
 * toolbar title and back button.
 */
package com.selsavex.zxpt.user.ui.activity.designer;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.designer.CustomerAssessmentFragment;

public class CustomerAssessmentActivity extends CommonActivity {

    public static Intent getCallingIntent(Context context, int userId) {
        Intent intent = new Intent(context, CustomerAssessmentActivity.class);
        // Stored under the USER_ID key as an int; this class never reads it back itself.
        intent.putExtra("intent.extra.USER_ID", userId);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return CustomerAssessmentFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_custom_assessment);
        setToolbarBackView();
    }
}
