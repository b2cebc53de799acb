/*
 * Shows the review result of one quotation: getCallingIntent records the quotation id,
 * getShowFragment supplies a new QuotationReviewResultFragment, and initView adds a back button
 * and a title.
 */
package com.selsavex.zxpt.user.ui.activity.quotation;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.QuotationReviewResultFragment;

public class QuotationReviewResultActivity extends CommonActivity {

    /**
     * The id is stored as an int extra under intent.extra.QUOTATION_ID.
     */
    public static Intent getCallingIntent(Context context, int quotationId) {
        final Intent intent = new Intent(context, QuotationReviewResultActivity.class);
        intent.putExtra("intent.extra.QUOTATION_ID", quotationId);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return new QuotationReviewResultFragment();
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_quotation_review_result);
    }

}
