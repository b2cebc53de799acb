/*
 * Lists customer assessments, one item_customer_assessment row per CustomerAssessmentListModel.
 * The base adapter inflates the layout and asks getViewHolder for a CustomerAssessmentHolder, and
 * onBindItemViewHolder then hands that row's model to the holder, which fills the views.
 */
package com.selsavex.zxpt.user.ui.adapter.designer;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.designer.CustomerAssessmentListModel;
import com.selsavex.zxpt.user.ui.adapter.BaseRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;
import com.selsavex.zxpt.user.ui.adapter.view_holder.designer.CustomerAssessmentHolder;

import java.util.List;

public class CustomerAssessmentAdapter extends BaseRVAdapter<CustomerAssessmentListModel> {

    public CustomerAssessmentAdapter(List<CustomerAssessmentListModel> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view, boolean type) {
        return new CustomerAssessmentHolder(view, type);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.item_customer_assessment;
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        CustomerAssessmentHolder holder1 = (CustomerAssessmentHolder) holder;
        // The item goes to the holder exactly as get returns it, with no null check here.
        holder1.initData(get(position));
    }
}
