/*
 * Asks one question about a requirement label, then moves on to the next label. getInstance stores
 * a LabelQuestionModel in the arguments and initArgumentsData reads it back. initView, the click
 * handlers and the callbacks all depend on that model being set. A chosen answer goes to the
 * presenter through submitFeedback, and feedbackSuccess then routes onward; with no answer, the
 * next button routes directly. Confirming the cancel dialog calls loadFeedback for the next label,
 * and the cancel callback closes the screen.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.KeyboardUtils;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.model.json.house_requirement.LabelQuestionModel;
import com.selsavex.zxpt.user.requirement.FeedbackContract;
import com.selsavex.zxpt.user.requirement.FeedbackPresenter;
import com.selsavex.zxpt.user.ui.dialog.ConfirmCancelDialog;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.view.house_requirement.MyRadioGroup;

public class LabelCompleteFragment extends BaseFragment implements FeedbackContract.FeedbackView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_next_label)
    TextView mBtnSave;
    @BindView(R.id.tv_subtitle)
    TextView mSubTitle;
    @BindView(R.id.btn_all)
    RadioButton mBtnAll;
    @BindView(R.id.btn_half)
    RadioButton mBtnHalf;
    @BindView(R.id.btn_other)
    RadioButton mBtnOther;
    @BindView(R.id.et_other)
    EditText mEtOther;
    @BindView(R.id.radioGroup)
    MyRadioGroup mMyRadioGroup;

    private FeedbackPresenter mPresenter;
    private LabelQuestionModel mQuestionModel;
    /**
     * Answer to submit: a radio button's text, or null while Other is chosen until its field text
     * is taken at submit time.
     */
    private String mOption;

    public static LabelCompleteFragment getInstance(LabelQuestionModel model) {
        LabelCompleteFragment fragment = new LabelCompleteFragment();
        Bundle args = new Bundle();
        args.putParcelable("intent.extra.QUESTION_LABEL", model);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mQuestionModel = bundle.getParcelable("intent.extra.QUESTION_LABEL");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_label_complete;
    }

    @Override
    protected void initView(View view) {
        mTvTitle.setText(mQuestionModel.getLabelName());
        // With no next label name the button reads back_my_home; otherwise it shows btn_next
        // formatted with that name.
        if(TextUtils.isEmpty(mQuestionModel.getNextLabelName())) {
            mBtnSave.setText(ResourceUtils.getString(R.string.back_my_home));
        } else {
            mBtnSave.setText(ResourceUtils.getString(R.string.btn_next, mQuestionModel.getNextLabelName()));
        }
        // The subtitle shows the next label name, empty or not.
        mSubTitle.setText(mQuestionModel.getNextLabelName());
        mMyRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // All and Half take the button's text as the answer and hide the free-text field.
                if (checkedId == mBtnAll.getId()) {
                    mOption = mBtnAll.getText().toString();
                    mEtOther.setVisibility(View.GONE);
                } else if(checkedId == mBtnHalf.getId()) {
                    mOption = mBtnHalf.getText().toString();
                    mEtOther.setVisibility(View.GONE);
                } else if(checkedId == mBtnOther.getId()) {
                    mOption = null;
                    mEtOther.setText("");
                    mEtOther.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new FeedbackPresenter();
        return mPresenter;
    }

    @OnClick(R.id.btn_next_label)
    void nextLabelClick() {
        // Text typed into the visible Other field wins, while an empty field leaves mOption null.
        // Example: choosing Other and typing x submits x, but choosing Other and typing nothing
        // skips straight to routing. Whitespace alone is not empty here, since the text is not
        // trimmed.
        if(mEtOther.getVisibility() ==View.VISIBLE && !TextUtils.isEmpty(mEtOther.getText().toString())) {
            mOption =mEtOther.getText().toString();
        }
        if(!TextUtils.isEmpty(mOption)) {
            mPresenter.submitFeedback(mOption, mQuestionModel.getLabelId());
        } else {
            // Without an answer, routing matches feedbackSuccess: the activity is finished, and
            // the next label's screen opens only when a next label name exists.
            if(TextUtils.isEmpty(mQuestionModel.getNextLabelName())) {
                finishActivity();
            } else {
                finishActivity();
                ActivityNavigator.getInstance().openHomeRequirementLabel(getActivity(), mQuestionModel.getNextLabelId());
            }
        }
    }

    @OnClick(R.id.layout_cancel)
    void cancelClick() {
        // The dialog text is formatted with the next label name.
        final ConfirmCancelDialog dialogFragment = ConfirmCancelDialog.newInstance(
                ResourceUtils.getString(R.string.dialog_label_h5_text, mQuestionModel.getNextLabelName()),
                ResourceUtils.getString(R.string.dialog_confirm),
                ResourceUtils.getString(R.string.dialog_cancel)
        );
        dialogFragment.setOnConfirmCancelClickListener(new ConfirmCancelDialog.OnConfirmCancelClickListener() {
            @Override
            public void onClickDialogCancel() {
                // Only dismisses; the screen stays open.
                dialogFragment.dismissDialog();
            }

            @Override
            public void onClickDialogConfirm() {
                // Confirm does not dismiss the dialog here; it hands the next label id to the
                // presenter.
                mPresenter.loadFeedback(mQuestionModel.getNextLabelId());
            }
        });
        showDialog(dialogFragment);
    }

    @OnClick(R.id.layout_label_complete)
    void hideKeyboard() {
        // Taps on the layout_label_complete area hide the keyboard opened for the Other field.
        KeyboardUtils.hideSoftInput(getActivity(), mEtOther);
    }

    @Override
    public void cancel() {
        finishActivity();
    }

    @Override
    public void feedbackSuccess() {
        // The next label's screen is opened by its id only when the next label name is non-empty.
        if(TextUtils.isEmpty(mQuestionModel.getNextLabelName())) {
            finishActivity();
        } else {
            finishActivity();
            ActivityNavigator.getInstance().openHomeRequirementLabel(getActivity(), mQuestionModel.getNextLabelId());
        }
    }
}
