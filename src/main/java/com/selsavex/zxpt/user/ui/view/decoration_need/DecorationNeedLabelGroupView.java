/*
 * Shows one requirement label group as a white vertical card. bindView sets the group title and
 * rebuilds one DecorationNeedLabelChildView per label. Clicks on those rows, and on the edit
 * button, are forwarded to an OnDecorationNeedGroupViewClickListener. setListener must be called
 * before bindView, which throws otherwise. The stored group model supplies the id that is passed
 * on edit.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.exception.InitializationNotCompleteException;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementGroupInfoModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public class DecorationNeedLabelGroupView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_group_name)
    public TextView mTvGroupName;
    @BindView(R.id.layout_child_parent)
    public LinearLayout mLayoutChildParent;
    private RequirementGroupInfoModel mGroupInfoModel;
    private OnDecorationNeedGroupViewClickListener mListener;

    public DecorationNeedLabelGroupView(Context context) {
        super(context);
        init(context);
    }

    public DecorationNeedLabelGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_decoration_need_label_group, this);
        ViewBinderUtils.bindView(this);
        setBackgroundResource(R.color.white_ffffff);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Precondition: a listener is set. The groupInfoModel argument is dereferenced without a null
     * check.
     */
    public void bindView(RequirementGroupInfoModel groupInfoModel) {
        if (mListener == null) {
            throw new InitializationNotCompleteException("You must implement OnDecorationNeedGroupViewClickListener");
        }
        this.mGroupInfoModel = groupInfoModel;
        mTvGroupName.setText(groupInfoModel.getName());
        // Clearing first lets the same view be rebound to another group without keeping the old
        // rows. A null or empty label list leaves the container empty.
        mLayoutChildParent.removeAllViews();
        if (groupInfoModel.getLabelModelList() != null && groupInfoModel.getLabelModelList().size() > 0) {
            for (RequirementLabelModel model : groupInfoModel.getLabelModelList()) {
                DecorationNeedLabelChildView childView = new DecorationNeedLabelChildView(getContext());
                childView.bindView(model);
                // indexOf compares with equals. With three labels, only the one at index 2 (size -
                // 1) hides its divider. If two labels are equal, both get the index of the first
                // one.
                if (groupInfoModel.getLabelModelList().indexOf(model) < groupInfoModel.getLabelModelList().size() - 1) {
                    childView.setShowBottomLine(true);
                } else {
                    childView.setShowBottomLine(false);
                }
                // The group itself receives every row click, through onClick below.
                childView.setOnClickListener(this);
                mLayoutChildParent.addView(childView);
            }
        }
    }

    @OnClick(R.id.tv_edit_label)
    public void editLabel() {
        // Passes the id of the group stored by the last bindView.
        mListener.clickEditLabel(mGroupInfoModel.getId());
    }

    @Override
    public void onClick(View v) {
        // A row whose bindView got a null model has no model, so its click is dropped.
        if (v instanceof DecorationNeedLabelChildView) {
            DecorationNeedLabelChildView childView = (DecorationNeedLabelChildView) v;
            if (childView.getModel() != null) {
                mListener.clickLabel(childView.getModel());
            }
        }
    }

    public void setListener(OnDecorationNeedGroupViewClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callbacks the host must supply: one for a tapped label and one for the group's edit button.
     */
    public interface OnDecorationNeedGroupViewClickListener {
        void clickLabel(RequirementLabelModel model);

        void clickEditLabel(int labelGroupId);
    }
}
