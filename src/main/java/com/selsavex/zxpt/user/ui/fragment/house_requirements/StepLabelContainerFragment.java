/*
 * Hosts a run of question screens for one label. The presenter, seeded with the label id, loads a
 * LabelQuestionModel, and showPageView places step 0 in the container. Each step fragment reports
 * back through LabelStepListener: onStep pushes the requested step onto the back stack, onDone
 * pushes a completion screen, and onBack pops one entry. The toolbar listener must be set before
 * data arrives, because showPageView and onDone call it without a null check.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.os.Bundle;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.requirement.LabelTypePresenter;
import com.selsavex.zxpt.user.model.json.house_requirement.LabelQuestionModel;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;

public class StepLabelContainerFragment extends PageNetworkFragment implements LabelStepFragment.LabelStepListener {

    private int mLabelId;
    private LabelTypePresenter mHouseRequirementPresenter;
    private LabelQuestionModel mLabelQuestionModel;
    private OnToolbarChangeListener mListener;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter gets whatever mLabelId holds now; if the arguments have not been read yet,
        // that is the default 0.
        mHouseRequirementPresenter = new LabelTypePresenter();
        mHouseRequirementPresenter.setLabelId(mLabelId);
        return mHouseRequirementPresenter;
    }

    public void setListener(OnToolbarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_container;
    }

    @Override
    protected void initArgumentsData(Bundle savedInstanceState) {
        super.initArgumentsData(savedInstanceState);
        mLabelId = savedInstanceState.getInt("intent.extra.label.id");
    }

    @Override
    protected void initView(View parentView) {

    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onBack() {
        popStack();
    }

    @Override
    public void showPageView(Object isNeedMore) {
        LabelQuestionModel model = (LabelQuestionModel) isNeedMore;
        // Models for any other label id are dropped without showing anything.
        if (mLabelId == model.getLabelId()) {
            mLabelQuestionModel = model;
            LabelStepFragment fragment = LabelStepFragment.getInstance(mLabelQuestionModel, 0);
            fragment.setStepListener(StepLabelContainerFragment.this);
            showFragment(fragment);
            mListener.onTitleChange(model.getLabelName(), model.getNextLabelName());
        }
    }

    @Override
    public void onStep(int step) {
        LabelStepFragment fragment = LabelStepFragment.getInstance(mLabelQuestionModel, step);
        fragment.setStepListener(StepLabelContainerFragment.this);
        // Added to the back stack so that onBack returns to the previous step.
        showFragmentAddStack(fragment);
    }

    @Override
    public void onDone(LabelQuestionModel labelQuestionModel) {
        // The title is cleared on completion, but the next label's name still goes to the
        // toolbar's second slot.
        mListener.onTitleChange("", labelQuestionModel.getNextLabelName());
        showFragmentAddStack(LabelCompleteFragment.getInstance(labelQuestionModel));
    }

    public interface OnToolbarChangeListener {
        void onTitleChange(String title, String left);
    }
}
