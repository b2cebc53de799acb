/*
 * Opens the complaint detail screen: getCallingIntent puts the complaint id in the intent, and the
 * activity shows a ComplaintDetailFragment created without arguments under a toolbar with a back
 * view and the detail title.
 */
package com.selsavex.zxpt.user.ui.activity.complain;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.complain.ComplaintDetailFragment;

public class ComplaintDetailActivity extends CommonActivity {
    public static Intent getCallingIntent(Context context, int complaintId) {
        Intent i = new Intent(context, ComplaintDetailActivity.class);
        // Nothing in this activity reads this extra back.
        i.putExtra("intent.extra.COMPLAINT_ID", complaintId);
        return i;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return new ComplaintDetailFragment();
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_complaint_detail);
    }
}
