/*
 * Shows a group of questions as a white vertical card. bindView sets the title and rebuilds one
 * DecorationQuestionChildView per question, hiding the divider on the last row. Row clicks are
 * forwarded to an OnDecorationQuestionGroupViewClickListener. setListener must be called before
 * bindView, which throws otherwise.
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
import com.selsavex.zxpt.user.exception.InitializationNotCompleteException;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationQuestionModel;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationUnknownQuestionModel;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

public class DecorationQuestionGroupView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_group_name)
    public TextView mTvGroupName;
    @BindView(R.id.layout_child_parent)
    public LinearLayout mLayoutChildParent;
    private OnDecorationQuestionGroupViewClickListener mListener;

    public DecorationQuestionGroupView(Context context) {
        super(context);
        init(context);
    }

    public DecorationQuestionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_decoration_need_question_group, this);
        ViewBinderUtils.bindView(this);
        setBackgroundResource(R.color.white_ffffff);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Precondition: a listener is set. The model argument is dereferenced without a null check.
     */
    public void bindView(DecorationUnknownQuestionModel model) {
        if (mListener == null) {
            throw new InitializationNotCompleteException("You must implement OnDecorationNeedGroupViewClickListener");
        }
        mTvGroupName.setText(model.getTitle());
        // Old rows are removed so that rebinding does not stack up questions. A null or empty
        // question list leaves the container empty.
        mLayoutChildParent.removeAllViews();
        if (model.getQuestionList() != null && model.getQuestionList().size() > 0) {
            for (DecorationQuestionModel questionModel : model.getQuestionList()) {
                DecorationQuestionChildView childView = new DecorationQuestionChildView(getContext());
                childView.bindView(questionModel);
                // With two questions, the one at index 0 keeps its divider and the one at index 1
                // (size - 1) hides it. Because indexOf uses equals, equal questions share the
                // first one's index.
                if (model.getQuestionList().indexOf(questionModel) < model.getQuestionList().size() - 1) {
                    childView.setShowBottomLine(true);
                } else {
                    childView.setShowBottomLine(false);
                }
                // Every row reports its click to this group's onClick.
                childView.setOnClickListener(this);
                mLayoutChildParent.addView(childView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A row bound with a null model has none, so its click is ignored.
        if (v instanceof DecorationQuestionChildView) {
            DecorationQuestionChildView childView = (DecorationQuestionChildView) v;
            if (childView.getModel() != null) {
                mListener.clickQuestion(childView.getModel());
            }
        }
    }

    public void setListener(OnDecorationQuestionGroupViewClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback the host supplies for a tapped question.
     */
    public interface OnDecorationQuestionGroupViewClickListener {
        void clickQuestion(DecorationQuestionModel model);
    }
}
