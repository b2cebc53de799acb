/*
 * Runs one step of a multi-step label questionnaire: it shows the question at mIndex of a
 * LabelQuestionModel as toggleable tags and submits the chosen options through
 * QuestionFlowPresenter. Index and model come in through the arguments bundle and are read before
 * initView, which picks the button layout for a first, middle or last step. Step buttons call
 * next(), which submits with the following index; the save button calls done(), which submits with
 * LAST_INDEX. When the presenter calls nextFragment or nextDoneFragment back, the fragment hands
 * control to the host through LabelStepListener.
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
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.model.json.house_requirement.LabelOptionItemModel;
import com.selsavex.zxpt.user.model.json.house_requirement.LabelQuestionItemModel;
import com.selsavex.zxpt.user.model.json.house_requirement.LabelQuestionModel;
import com.selsavex.zxpt.user.requirement.QuestionFlowContract;
import com.selsavex.zxpt.user.requirement.QuestionFlowPresenter;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class LabelStepFragment extends NetworkFragment implements QuestionFlowContract.QuestionFlowView {

    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.btn_first_step)
    TextView mBtnFirstStep;
    @BindView(R.id.layout_step)
    View mLayoutStep;
    @BindView(R.id.layout_save)
    View mLayoutSave;
    /**
     * Position of this step in the question model, read from the arguments. It selects the title,
     * the question item and the button layout, and mIndex + 1 is the step requested next.
     */
    private int mIndex;
    /**
     * Passed as the step argument by done() in place of mIndex + 1.
     */
    private static final int LAST_INDEX = 999;
    protected LabelQuestionModel mQuestionModel;
    /**
     * The question for this step, taken from mQuestionModel at mIndex in initView. Its option
     * items hold the selection flags that the tags toggle and that next() and done() read.
     */
    private LabelQuestionItemModel mLabelOptionItemModel;
    private TagAdapter<LabelOptionItemModel> mTagAdapter;
    protected QuestionFlowPresenter mPresenter;
    protected LabelStepListener mStepListener;
    protected LayoutInflater mLayoutInflater;

    /**
     * The bundle keys must match the ones initArgumentsData reads, or the new step gets a null
     * model and index -1.
     */
    public static LabelStepFragment getInstance(LabelQuestionModel labelQuestionModel, int index) {
        LabelStepFragment fragment = new LabelStepFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent.extra.QUESTION_LABEL", labelQuestionModel);
        bundle.putInt("intent.extra.QUESTION_INDEX", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mStepListener is used without a null check here and in nextFragment and nextDoneFragment, so
     * the host must call setStepListener before any of these can run.
     */
    public void back() {
        mStepListener.onBack();
    }

    @Override
    protected BasePresenter createPresenter() {
        // A typed reference is kept so next() and done() can call submitQuestion.
        mPresenter = new QuestionFlowPresenter();
        return mPresenter;
    }

    /**
     * Collects the chosen option strings in list order. With nothing chosen it shows a toast and
     * submits nothing; otherwise it passes LAST_INDEX and true where next() passes mIndex + 1 and
     * false.
     */
    public void done() {
        ArrayList<String> selectData = new ArrayList<String>();
        for (LabelOptionItemModel modelItem : mLabelOptionItemModel.getOptionList()) {
            if (modelItem.isChoosed())
                selectData.add(modelItem.getOption());
        }
        if (selectData.isEmpty()) {
            ToastUtils.show(R.string.start_my_home_toast3);
            return;
        }
        mPresenter.submitQuestion(mLabelOptionItemModel.getQuestionId(), mLabelOptionItemModel.getQuestionName(),
                selectData, LAST_INDEX, true);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_step_label;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        mQuestionModel = bundle.getParcelable("intent.extra.QUESTION_LABEL");
        // A missing index argument reads as -1.
        mIndex = bundle.getInt("intent.extra.QUESTION_INDEX", -1);
    }

    @Override
    protected void initView(View view) {
        // Depends on initArgumentsData having already filled mQuestionModel and mIndex.
        mTvIndex.setText(mQuestionModel.getTitle(mIndex));
        mLabelOptionItemModel = mQuestionModel.getLabelQuestionItemModel(mIndex);
        // Picks one of three button layouts. With three steps, index 0 shows only the first-step
        // button, 1 shows the step layout and 2 shows the save layout. A one-step flow at index 0
        // is also last, so it gets the save layout.
        if (mIndex == 0 && !mQuestionModel.isLast(mIndex)) {
            mBtnFirstStep.setVisibility(View.VISIBLE);
            mLayoutStep.setVisibility(View.GONE);
            mLayoutSave.setVisibility(View.GONE);

        } else if (mQuestionModel.isLast(mIndex)) {
            mBtnFirstStep.setVisibility(View.GONE);
            mLayoutStep.setVisibility(View.GONE);
            mLayoutSave.setVisibility(View.VISIBLE);

        } else {
            mBtnFirstStep.setVisibility(View.GONE);
            mLayoutStep.setVisibility(View.VISIBLE);
            mLayoutSave.setVisibility(View.GONE);
        }
        mTvTitle.setText(mLabelOptionItemModel.getQuestionName());
        mLayoutInflater = LayoutInflater.from(getActivity());
        // Selection state lives on the option items, not in the views, so it survives every
        // redraw.
        mTagAdapter = new TagAdapter<LabelOptionItemModel>(mLabelOptionItemModel.getOptionList()) {
            @Override
            public View getView(FlowLayout parent, int i, final LabelOptionItemModel item) {
                View view = mLayoutInflater.inflate(R.layout.list_item_step_label, parent, false);
                View layoutLabel = view.findViewById(R.id.layout_label);
                View layoutLabelFill = view.findViewById(R.id.layout_label_fill);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                ImageView selector = (ImageView) view.findViewById(R.id.iv_selector);
                TextView tvTitleFill = (TextView) view.findViewById(R.id.tv_title_fill);
                ImageView selectorFill = (ImageView) view.findViewById(R.id.iv_selector_fill);
                // Both label variants get the same color and icon, so whichever one is visible
                // shows the right state.
                if (!item.isChoosed()) {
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
                if (item.getOption().length() > 6) {
                    // A 7-character option gets the fill layout. The compact one is made INVISIBLE
                    // rather than GONE, so it still takes up its space in the item.
                    layoutLabel.setVisibility(View.INVISIBLE);
                    layoutLabelFill.setVisibility(View.VISIBLE);
                } else {
                    layoutLabel.setVisibility(View.VISIBLE);
                    layoutLabelFill.setVisibility(View.GONE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the item's flag. notifyDataChanged then rebuilds the tag views,
                        // which is how colors and icons change.
                        if (!item.isChoosed()) {
                            item.setChoose(true);
                        } else {
                            item.setChoose(false);
                        }
                        notifyDataChanged();
                    }
                });
                tvTitleFill.setText(item.getOption());
                tvTitle.setText(item.getOption());
                return view;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    /**
     * Uses the same collection and empty check as done(), but asks for step mIndex + 1 and passes
     * false.
     */
    public void next() {
        ArrayList<String> selectData = new ArrayList<String>();
        for (LabelOptionItemModel modelItem : mLabelOptionItemModel.getOptionList()) {
            if (modelItem.isChoosed())
                selectData.add(modelItem.getOption());
        }
        if (selectData.isEmpty()) {
            ToastUtils.show(R.string.start_my_home_toast3);
            return;
        }
        mPresenter.submitQuestion(mLabelOptionItemModel.getQuestionId(), mLabelOptionItemModel.getQuestionName(),
                selectData, mIndex + 1, false);
    }

    @Override
    public void nextDoneFragment() {
        // Passes the whole question model, including the selection flags set on its options, to
        // the host.
        mStepListener.onDone(mQuestionModel);
    }

    @Override
    public void nextFragment() {
        // Asks the host to show the step after this one.
        mStepListener.onStep(mIndex + 1);
    }

    @OnClick(R.id.btn_save)
    void saveClick() {
        done();
    }

    /**
     * The first-step button and the middle next button both lead to next().
     */
    @OnClick({R.id.btn_first_step, R.id.btn_next_step})
    void stepClick() {
        next();
    }

    @OnClick({R.id.btn_last_back, R.id.btn_back})
    void backClick() {
        back();
    }

    public void setStepListener(LabelStepListener stepListener) {
        mStepListener = stepListener;
    }

    /**
     * Implemented by the host that swaps the steps. onStep receives the index to show, onDone the
     * full model, and onBack a back request.
     */
    public interface LabelStepListener {

        void onStep(int index);

        void onDone(LabelQuestionModel model);

        void onBack();
    }
}
