/*
 * Binds a list of requirement labels into a multi-view RecyclerView adapter, using the
 * finished-label layout. Each RequirementsLableVH it creates reports taps back to this binder,
 * which forwards them to the listener set from outside; with no listener set, taps are dropped.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.main;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.ui.adapter.BaseDataBinder;
import com.selsavex.zxpt.user.ui.adapter.BaseMultViewRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

import java.util.List;

public class FinishDB extends BaseDataBinder<RequirementLabelModel> implements RequirementsLableVH.ItemClickListener{

    /**
     * Outer listener; it may stay null, in which case onItemClick does nothing.
     */
    private RequirementsLableVH.ItemClickListener mItemClickListener;

    public FinishDB(BaseMultViewRVAdapter adapter, List<RequirementLabelModel> dataSource) {
        super(adapter, dataSource);
    }

    @Override
    protected int getViewHolderLayoutId() {
        return R.layout.view_item_finished_requirements_lable;
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, boolean isContentType) {
        // Registering this binder rather than mItemClickListener lets setItemClickListener be
        // called after holders exist and still take effect, since the field is read at tap time.
        RequirementsLableVH viewHolder = new RequirementsLableVH(itemView, isContentType);
        viewHolder.setItemClickListener(this);
        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder commViewHolder, int position) {
        ((RequirementsLableVH)commViewHolder).bindData(mDataSource.get(position));
    }

    @Override
    public void onItemClick(View view, RequirementLabelModel model) {
        if(null != mItemClickListener) {
            mItemClickListener.onItemClick(view,model);
        }
    }

    public void setItemClickListener(RequirementsLableVH.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
