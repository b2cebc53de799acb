/*
 * Shows one question row with a name and a bottom divider. bindView stores a
 * DecorationQuestionModel and shows its name, and the owning group reads the model back through
 * getModel when the row is clicked. setShowBottomLine lets the group hide the divider on the last
 * row.
 */
package com.selsavex.zxpt.user.ui.view.decoration_need;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationQuestionModel;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public class DecorationQuestionChildView extends LinearLayout {

    @BindView(R.id.tv_child_name)
    public TextView mTvName;
    @BindView(R.id.v_bottom_line)
    public View mViewBottomLine;

    private DecorationQuestionModel mModel;

    public DecorationQuestionChildView(Context context) {
        super(context);
        init(context);
    }

    public DecorationQuestionChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation must come before ViewBinderUtils.bindView, because the binding needs both required
     * children to exist.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_decoration_need_question_child, this);
        setOrientation(LinearLayout.VERTICAL);
        ViewBinderUtils.bindView(this);
    }

    public void bindView(DecorationQuestionModel model) {
        // A null model leaves the text and the stored model unchanged.
        if (model != null) {
            this.mModel = model;
            mTvName.setText(model.getName());
        }
    }

    public DecorationQuestionModel getModel() {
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
