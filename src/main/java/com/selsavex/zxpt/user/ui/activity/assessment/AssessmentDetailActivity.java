/*
 * Shows a single assessment: getCallingIntent stores the id as an int extra, initData reads it
 * back into mAssessmentId, getShowFragment passes it to AssessmentDetailFragment, and initView
 * closes the screen when the id is not positive.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.assessment.AssessmentDetailFragment;

public class AssessmentDetailActivity extends CommonActivity {

    private int mAssessmentId;

    public static Intent getCallingIntent(Context context, int assessmentId) {
        Intent i = new Intent(context, AssessmentDetailActivity.class);
        i.putExtra("intent.extra.ASSESSMENT_ID", assessmentId);
        return i;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return AssessmentDetailFragment.getInstance(mAssessmentId);
    }

    @Override
    protected void initData(Intent extras) {
        super.initData(extras);
        // A missing extra yields 0, which initView then treats as invalid and finishes on; the key
        // must match the one written in getCallingIntent.
        mAssessmentId = extras.getIntExtra("intent.extra.ASSESSMENT_ID", 0);
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.service_service_assessment);

        setToolbarBackView();

        if (mAssessmentId <= 0) {
            finish();
        }
    }
}
