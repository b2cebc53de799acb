/*
 * Shows one service-assessment row per ServiceAssessmentModel. getViewHolder wraps each inflated
 * item_service_assessment view in a ServiceAssessVH, and onBindItemViewHolder fills its title,
 * date and a content line. The content depends on isAssessed: assessed rows show the
 * assessment_item_assessed text with the status icon, while pending rows show the red point and
 * arrow and a sentence naming the job title and target. Either way TextHighlighter colours part of
 * the content in yellow_FFAE00.
 */
package com.selsavex.zxpt.user.ui.adapter.assessment;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.assessment.ServiceAssessmentModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.assessment.ServiceAssessVH;

import java.util.List;

public class ServiceAssessmentAdapter extends BaseRVAdapter {

    public ServiceAssessmentAdapter(List list) {
        super(list);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean added) {
        return new ServiceAssessVH(view, added);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_service_assessment;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder viewHolder, int position) {
        ServiceAssessVH hold = (ServiceAssessVH) viewHolder;
        // A null model at this position is skipped, so none of the holder's views are touched.
        ServiceAssessmentModel model = (ServiceAssessmentModel) get(position);
        if (model != null) {
            hold.mTvTitle.setText(model.getName());
            hold.mTvDate.setText(ResourceUtils.getString(R.string.assessment_item_date, model.getDate()));

            String content;
            // part of the content that gets highlighted
            String highlightText;
            // Assessed rows highlight the whole text, because highlightText is the content itself.
            if (model.isAssessed()) {
                content = ResourceUtils.getString(R.string.assessment_item_assessed);
                hold.mIvRedPoint.setVisibility(View.GONE);
                hold.mIvArrow.setVisibility(View.GONE);
                hold.mIvStatus.setVisibility(View.VISIBLE);
                highlightText = content;
            } else {
                // For job title "Designer" and target "Hall A", highlightText is "Designer-Hall
                // A". It is formatted into assessment_item_to, so only that span of the longer
                // sentence is coloured.
                highlightText = model.getJobTitle() + "-" + model.getTargetName();
                content = ResourceUtils.getString(R.string.assessment_item_to, highlightText);
                hold.mIvRedPoint.setVisibility(View.VISIBLE);
                hold.mIvArrow.setVisibility(View.VISIBLE);
                hold.mIvStatus.setVisibility(View.GONE);
            }
            SpannableStringBuilder spannable = TextHighlighter.highlight(content, highlightText, 0,
                    R.color.yellow_FFAE00);

            hold.mTvContent.setText(spannable);
        }
    }
}
