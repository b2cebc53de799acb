/*
 * Shows one requirement label's name and sends taps on the whole row to a listener. bindData
 * stores the model as the row view's tag, and onClick reads it back from the clicked view, so a
 * row tapped before any non-null model was bound reports nothing.
 */
package com.selsavex.zxpt.user.ui.adapter.view_holder.main;

import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.ui.adapter.BaseViewHolder;

public class RequirementsLableVH extends BaseViewHolder implements View.OnClickListener {
    private View mItemView;
    private View mReadState;
    private TextView mLableTv;
    private ItemClickListener mItemClickListener;

    public RequirementsLableVH(View itemView, boolean isContentTView) {
        super(itemView, isContentTView);
    }

    @Override
    protected void initView(View viewParent) {
        mItemView = viewParent;
        mItemView.setOnClickListener(this);

        mReadState = mItemView.findViewById(R.id.view_is_new);
        mLableTv = (TextView) mItemView.findViewById(R.id.tv_name);
    }


    private void setItemTag(RequirementLabelModel tag) {
        if(null != mItemView) {
            mItemView.setTag(tag);
        }
    }

    public void bindData(RequirementLabelModel labelModel) {
        // A null model leaves the previous tag and text in place, so a recycled row keeps showing
        // and reporting its earlier label.
        if(null != labelModel) {
            setItemTag(labelModel);
            setLable(labelModel.getName());
        }
    }


    public void setLable(String lableStr) {
        if(null != mLableTv) {
            mLableTv.setText(lableStr);
        }
    }

    @Override
    public void onClick(View view) {
        // The cast holds because setItemTag is the only place in this class that sets a tag on the
        // row.
        RequirementLabelModel tag = (RequirementLabelModel) view.getTag();
        if(null != tag ) {
            if(null != mItemClickListener) {
                mItemClickListener.onItemClick(view, tag);
            }
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        public void onItemClick(View itemView, RequirementLabelModel tag);
    }
}
