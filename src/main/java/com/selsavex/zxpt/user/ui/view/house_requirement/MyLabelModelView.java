/*
 * Renders one requirement label as a numbered card. The card has a title, either a list of
 * question-and-answer rows or an empty prompt, optional tips, and entries to edit the label or ask
 * a designer. bindData stores the model and rebuilds the question area on each call, keeping only
 * that area's first child. Both click handlers set in initView read the stored model, so bindData
 * must run before either entry can be tapped. Whether the edit, ask and tips areas show depends on
 * the model's questions and tips.
 */
package com.selsavex.zxpt.user.ui.view.house_requirement;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.house_requirement.MyLabelsModel;
import com.selsavex.zxpt.user.model.json.house_requirement.MyQuestionsModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;

import java.util.List;

/**
 * 简述：标签View<br></br>
 */

public class MyLabelModelView extends LinearLayout {
    private LinearLayout mTipsLl;
    private LinearLayout mEditInfoLl;
    private LinearLayout mQuestionsLl;
    private LinearLayout mAskDesingerLl;

    private TextView mNumberTv;
    private TextView mTitleTv;
    private TextView mEditInfoTv;
    private TextView mTipsTv;
    private TextView mAskDesingerTv;

    /**
     * Set by bindData; the edit handler, the ask handler and the empty prompt's add button all
     * read it.
     */
    private MyLabelsModel mData;
    private AskDesingerListener mAskLintener;

    public MyLabelModelView(Context context) {
        super(context);
        initView();
    }

    public MyLabelModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyLabelModelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(21)
    public MyLabelModelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_my_label_model, this);
        mTipsLl = (LinearLayout) findViewById(R.id.ll_tips);
        mQuestionsLl = (LinearLayout) findViewById(R.id.ll_my_questions);
        mNumberTv = (TextView) findViewById(R.id.tv_number);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTipsTv = (TextView) findViewById(R.id.tv_tip_des);
        mEditInfoLl = (LinearLayout) findViewById(R.id.ll_edit_info);
        mEditInfoLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the label editor for the bound label's id.
                ActivityNavigator.getInstance().openHomeRequirementLabel(getContext(), mData.getLabelId());
            }
        });
        mEditInfoTv = (TextView) findViewById(R.id.tv_edit_info);
        mAskDesingerTv = (TextView) findViewById(R.id.tv_ask_designer);
        mAskDesingerLl = (LinearLayout) findViewById(R.id.ll_ask_designer);
        mAskDesingerLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAskLintener != null) {
                    // Hands the whole bound model to the listener; taps are dropped when no
                    // listener is set.
                    mAskLintener.onClick(mData);
                }
            }
        });
    }

    public void bindData(MyLabelsModel item, int index) {
        mData = item;
        // Two-digit numbering for small indexes: 3 becomes "03" and 12 stays "12".
        String number = index <= 9 ? "0" + index : "" + index;
        mNumberTv.setText(number);
        mTitleTv.setText(mData.getLabelName());
        //保留mQuestionsLl的第一个子View
        mQuestionsLl.removeViews(1, mQuestionsLl.getChildCount() - 1);
        //填写区域
        if (mData.getQuestions() == null || mData.getQuestions().isEmpty()) {
            // With no questions, the edit and ask entries hide and a single empty-state row is
            // added whose prompt names the label. Its add button opens the same label editor as
            // the edit entry.
            mEditInfoLl.setVisibility(GONE);
            mAskDesingerLl.setVisibility(GONE);
            CommonViewHolder holder = new CommonViewHolder(this.getContext(),
                    R.layout.view_item_base_requirement_empty);
            holder.setText(R.id.tv_hit, ResourceUtils.getString(R.string.question_hit, mData.getLabelName()));
            holder.setOnClickListener(R.id.tv_add_question, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.getInstance().openHomeRequirementLabel(getContext(), mData.getLabelId());
                }
            });
            mQuestionsLl.addView(holder.getView());
            // Tips are hidden here, and the tips branch below never shows them again, so tips only
            // appear for labels that have questions.
            mTipsLl.setVisibility(GONE);
        } else {
            mEditInfoLl.setVisibility(VISIBLE);
            mEditInfoTv.setText(ResourceUtils.getString(R.string.edit_requirement_info, mData.getLabelName()));
            mAskDesingerLl.setVisibility(VISIBLE);
            mTipsLl.setVisibility(VISIBLE);
            List<MyQuestionsModel> questionsArr = mData.getQuestions();
            // Adds one row per question with its name and options; the last row hides its divider.
            for (int i = 0; i < questionsArr.size(); i++) {
                MyQuestionsModel question = questionsArr.get(i);
                CommonViewHolder holder = new CommonViewHolder(this.getContext(),
                        R.layout.view_item_base_requirement_info);
                holder.setText(R.id.tv_title, question.getQuestionName());
                holder.setText(R.id.tv_desc, question.getOptions());
                if (i == questionsArr.size() - 1) {
                    holder.setVisible(R.id.view_line, false);
                }
                mQuestionsLl.addView(holder.getView());
            }
        }
        //tips region
        if (mData.getTips() == null || mData.getTips().isEmpty()) {
            // Hides tips when the list is null or empty, even if the questions branch made the
            // area visible above.
            mTipsLl.setVisibility(GONE);
        } else {
            List<String> tipsArr = mData.getTips();
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the tips with a line break after each one, so tips a and b become a, a line
            // break, b, and a final line break.
            for (int i = 1; i <= tipsArr.size(); i++) {
                stringBuilder.append(tipsArr.get(i - 1) + "\n");
            }
            mTipsTv.setText(stringBuilder.toString());
        }
    }

    /**
     * Without a listener the ask entry still shows, but its taps do nothing.
     */
    public void setAskLintener(AskDesingerListener askLintener) {
        mAskLintener = askLintener;
    }

    public interface AskDesingerListener {
        public void onClick(MyLabelsModel labelsModel);
    }
}
