/*
 * Hosts the complaint evaluation form: the complaint id travels from getCallingIntent through
 * initData into mComplaintId, which getShowFragment passes to ComplaintEvaluationFragment.
 */
package com.selsavex.zxpt.user.ui.activity.complain;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.complain.ComplaintEvaluationFragment;

public class ComplaintEvaluationActivity extends CommonActivity {

    /**
     * Request code the evaluation is started with; it ends with RESULT_OK once submitted.
     */
    public static final int REQUEST_CODE = 300;

    /**
     * Holds 0 when the extra was absent; getShowFragment must run after initData to see the real
     * id.
     */
    private int mComplaintId;

    public static Intent getCallingIntent(Context context, int complaintId) {
        Intent i = new Intent(context, ComplaintEvaluationActivity.class);
        i.putExtra("intent.extra.COMPLAINT_ID", complaintId);
        return i;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return ComplaintEvaluationFragment.getInstance(mComplaintId);
    }

    @Override
    protected void initData(Intent intent) {
        // The key must match the one written in getCallingIntent.
        mComplaintId = intent.getIntExtra("intent.extra.COMPLAINT_ID", 0);
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_complaint_evaluation);
        setToolbarBackView();
    }
}
