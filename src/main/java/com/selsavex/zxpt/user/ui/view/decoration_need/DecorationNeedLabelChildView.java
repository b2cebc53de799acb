/*
 * Shows one row of a requirement label list. The layout is inflated into the view itself, and the
 * name text, the bottom divider and the red dot are bound through the generated binding. bindView
 * then copies a RequirementLabelModel onto those views. It also keeps the model so that a click
 * handler can read it back with getModel. The owning group calls setShowBottomLine to hide the
 * divider on the last row.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public class DecorationNeedLabelChildView extends LinearLayout {

    @BindView(R.id.tv_child_name)
    public TextView mTvName;
    @BindView(R.id.v_bottom_line)
    public View mViewBottomLine;
    @BindView(R.id.iv_red_point)
    public ImageView mIvRedPoint;

    private RequirementLabelModel mModel;

    public DecorationNeedLabelChildView(Context context) {
        super(context);
        init(context);
    }

    public DecorationNeedLabelChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation must come before ViewBinderUtils.bindView, because the binding looks up required
     * child views and fails if they are absent.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_decoration_need_label_child, this);
        setOrientation(LinearLayout.VERTICAL);
        ViewBinderUtils.bindView(this);
    }

    public void bindView(RequirementLabelModel model) {
        // A null model leaves every view and the stored model unchanged, so getModel still returns
        // whatever was bound before.
        if (model != null) {
            this.mModel = model;
            mTvName.setText(model.getName());
            // The else branch resets the color and removes the icon. This matters when the view is
            // rebound from a finished label to an unfinished one.
            if (model.isFinish()) {
                mTvName.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.decoration_need_label_finish, 0);
            } else {
                mTvName.setTextColor(ResourceUtils.getColor(R.color.black_333333));
                mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The red dot is shown only for labels not yet read.
            if (model.isRead()) {
                mIvRedPoint.setVisibility(View.GONE);
            } else {
                mIvRedPoint.setVisibility(View.VISIBLE);
            }
        }
    }

    public RequirementLabelModel getModel() {
        return mModel;
    }

    public void setShowBottomLine(boolean flag) {
        if (flag) {
            mViewBottomLine.setVisibility(VISIBLE);
        } else {
            mViewBottomLine.setVisibility(GONE);
        }
    }
}
