/*
 * Displays a complaint evaluation supplied by the caller: getCallingIntent packs the ranking,
 * comment and label list into extras, initData unpacks them into fields, and getShowFragment hands
 * all three to ComplaintEvaluationViewFragment.
 */
package com.selsavex.zxpt.user.ui.activity.complain;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.complain.ComplaintEvaluationViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ComplaintEvaluationViewActivity extends CommonActivity {

    private int mRanking;

    private String mComment;

    private List<String> mLabelList;

    public static Intent getCallingIntent(Context context, int ranking, String comment, List<String> list) {
        Intent i = new Intent(context, ComplaintEvaluationViewActivity.class);
        i.putExtra("intent.extra.COMPLAINT_EVALUATION_RANKING", ranking);
        i.putExtra("intent.extra.COMPLAINT_EVALUATION_COMMENT", comment);
        // list must be an ArrayList or null, because this cast throws ClassCastException for other
        // List types.
        i.putStringArrayListExtra("intent.extra.COMPLAINT_EVALUATION_LABEL_LIST", (ArrayList<String>) list);
        return i;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return ComplaintEvaluationViewFragment.getInstance(mRanking, mComment, mLabelList);
    }

    @Override
    protected void initData(Intent intent) {
        mRanking = intent.getIntExtra("intent.extra.COMPLAINT_EVALUATION_RANKING", 0);
        // Comment and label list come back null when their extras are missing, while ranking
        // defaults to 0.
        mComment = intent.getStringExtra("intent.extra.COMPLAINT_EVALUATION_COMMENT");
        mLabelList = intent.getStringArrayListExtra("intent.extra.COMPLAINT_EVALUATION_LABEL_LIST");
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_complaint_evaluation);
        setToolbarBackView();
    }
}
