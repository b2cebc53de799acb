/*
 * Shows a single requirement question loaded through RequirementSavePresenter and lets the user
 * toggle its answer options as tags. Selections are kept as option strings in mSelectedData,
 * starting from the model's existing choices. Save sends the question id, its name and the
 * selected strings. The other button sends a chat message naming the question and logs a title.
 * Both buttons do nothing until showPageView has stored a model.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.requirement.RequirementSavePresenter;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementQuestionModel;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RequirementQuestionFragment extends PageNetworkFragment {

    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private RequirementSavePresenter mRequirementQuestionPresenter;
    /**
     * Read from the arguments. It is 0 when the key is absent, because Bundle.getInt returns 0 for
     * a missing int.
     */
    private int mQuestionId;
    private RequirementQuestionModel mRequirementQuestionModel;
    /**
     * Replaced by the model's choices in showPageView; tag clicks add and remove option strings
     * here.
     */
    private ArrayList<String> mSelectedData = new ArrayList<String>();
    private LayoutInflater mLayoutInflater;

    public static RequirementQuestionFragment getInstance() {
        return new RequirementQuestionFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mRequirementQuestionPresenter = new RequirementSavePresenter();
        // The presenter gets whatever mQuestionId holds at this moment, so the arguments must
        // already have been read, or it receives 0.
        mRequirementQuestionPresenter.setLabelType(mQuestionId);
        return mRequirementQuestionPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_requirement_question;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        mQuestionId = bundle.getInt("intent.extra.QUESTION_ID");
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @OnClick(R.id.btn_go_to_question)
    void onGoToQuestionClick() {
        // Before data arrives the model is null and the click is ignored.
        if (mRequirementQuestionModel != null) {
            // The message text is the string resource with the question name filled in, sent to
            // the model's chat id and recipient.
            mRequirementQuestionPresenter.sendMessage(mRequirementQuestionModel.getRongChatId(),
                    ResourceUtils.getString(R.string.i_need_your_help, mRequirementQuestionModel.getQuestion().getQuestionName()),
                    mRequirementQuestionModel.getRongChatTo());

            // Logs a fixed title only after the message request has been made.
            RequestLauncher.logTitle("去问问设计师");
        }
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        if (mRequirementQuestionModel == null) {
            return;
        }
        // Sends the current selection, which may be empty, because no empty check is made here.
        mRequirementQuestionPresenter.sendQuestionMessages(mQuestionId,
                mRequirementQuestionModel.getQuestion().getQuestionName(), mSelectedData);
    }

    @Override
    public void showPageView(Object data) {
        // Every view update sits inside the null check, so a null payload leaves the screen
        // unchanged.
        mRequirementQuestionModel = (RequirementQuestionModel) data;
        if (mRequirementQuestionModel != null) {
            mTvTitle.setText(mRequirementQuestionModel.getQuestion().getQuestionName());
            mLayoutInflater = LayoutInflater.from(getActivity());
            List<String> list = mRequirementQuestionModel.getQuestion().getQuestions();
            // Selection starts from the user's earlier answers, so those tags render as selected
            // at once.
            mSelectedData = mRequirementQuestionModel.getQuestion().getMyChoose();
            // With no options, no adapter is set and the tag area stays empty.
            if (!list.isEmpty()) {
                mTagFlowLayout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int i, final String s) {
                        View view = mLayoutInflater.inflate(R.layout.list_item_step_label, parent, false);
                        View layoutLabel = view.findViewById(R.id.layout_label);
                        View layoutLabelFill = view.findViewById(R.id.layout_label_fill);
                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                        ImageView selector = (ImageView) view.findViewById(R.id.iv_selector);
                        TextView tvTitleFill = (TextView) view.findViewById(R.id.tv_title_fill);
                        ImageView selectorFill = (ImageView) view.findViewById(R.id.iv_selector_fill);
                        // Matching uses string equality, so two options with the same text always
                        // show the same state.
                        if (!mSelectedData.contains(s)) {
                            tvTitle.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                            selector.setImageResource(R.drawable.label_step_un_selected);
                            tvTitleFill.setTextColor(ResourceUtils.getColor(R.color.gray_999999));
                            selectorFill.setImageResource(R.drawable.label_step_un_selected);
                        } else {
                            tvTitle.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                            selector.setImageResource(R.drawable.label_step_selected);
                            tvTitleFill.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                            selectorFill.setImageResource(R.drawable.label_step_selected);
                        }
                        // Long options use the wide "fill" layout instead of the compact one
                        if (s.length() > 6) {
                            layoutLabel.setVisibility(View.INVISIBLE);
                            layoutLabelFill.setVisibility(View.VISIBLE);
                        } else {
                            layoutLabel.setVisibility(View.VISIBLE);
                            layoutLabelFill.setVisibility(View.GONE);
                        }
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles by value: remove drops the first equal string, and add
                                // appends it. notifyDataChanged then redraws all the tags.
                                if (mSelectedData.contains(s)) {
                                    mSelectedData.remove(s);
                                } else {
                                    mSelectedData.add(s);
                                }
                                notifyDataChanged();
                            }
                        });
                        tvTitleFill.setText(s);
                        tvTitle.setText(s);
                        return view;
                    }
                });
            }
        }
    }
}
