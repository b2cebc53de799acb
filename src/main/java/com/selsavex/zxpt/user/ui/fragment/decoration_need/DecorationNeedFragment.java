/*
 * Renders a decoration-requirement screen that RequirementPresenter drives through the
 * RequirementView callbacks: progress counts, label groups, one unanswered-question group, guide
 * dialogs, hint dialogs and toasts. User actions flow the other way. The two click handlers and
 * the group views' callbacks (edit label, label click, question click) pass straight through to
 * the presenter. initView and onResume use mPresenter, so they rely on createPresenter having
 * stored it first.
 */
package com.selsavex.zxpt.user.ui.fragment.decoration_need;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.requirement.RequirementContract;
import com.selsavex.zxpt.user.presenter.requirement.RequirementPresenter;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationQuestionModel;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationUnknownQuestionModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementGroupInfoModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.ui.dialog.ApplyDesignerDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.HitMsgDialog;
import com.selsavex.zxpt.user.ui.dialog.guide.DecorationNeedGuideOneDialog;
import com.selsavex.zxpt.user.ui.dialog.guide.DecorationNeedGuideThreeDialog;
import com.selsavex.zxpt.user.ui.dialog.guide.DecorationNeedGuideTwoDialog;
import com.selsavex.zxpt.user.ui.dialog.guide.GuideDialogHelper;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshFragment;
import com.selsavex.zxpt.user.ui.view.decoration_need.DecorationNeedLabelGroupView;
import com.selsavex.zxpt.user.ui.view.decoration_need.DecorationQuestionGroupView;

import java.util.List;

public class DecorationNeedFragment extends
        SwipeRefreshFragment implements RequirementContract.RequirementView,
        DecorationNeedLabelGroupView.OnDecorationNeedGroupViewClickListener,
        DecorationQuestionGroupView.OnDecorationQuestionGroupViewClickListener {

    @BindView(R.id.tv_current_num)
    public TextView mTvCurrentNum;

    @BindView(R.id.tv_total_num)
    public TextView mTvTotalNum;

    @BindView(R.id.pb_requirement_progress)
    public ProgressBar mProgressBar;

    @BindView(R.id.layout_label_container)
    public LinearLayout mLayoutGroupLabelParent;

    @BindView(R.id.layout_question_container)
    public LinearLayout mLayoutGroupQuestionParent;

    private RequirementPresenter mPresenter;

    /**
     * This single LayoutParams instance is shared by every group view added to either container.
     * initView gives it a 15dp top margin, so changing it changes the spacing of all groups.
     */
    private LinearLayout.LayoutParams mParamsGroup = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    public static DecorationNeedFragment getInstance() {
        return new DecorationNeedFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_decoration_need;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new RequirementPresenter();
        return mPresenter;
    }

    @Override
    protected void initView(View view) {
        mPresenter.showGuideOnce();
        // dpToPx turns 15dp into pixels for the current screen density. The margins are set in the
        // order left, top, right, bottom, so only the top margin is non-zero.
        mParamsGroup.setMargins(0, DensityUtil.dpToPx(15.0F), 0, 0);
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including when the user comes back from another screen.
        // refreshIfNeeded decides whether the data is reloaded.
        mPresenter.refreshIfNeeded();
    }

    @OnClick(R.id.tv_view_my_decoration)
    public void navToMyDecoration() {
        mPresenter.onGenerateClick();
    }

    @OnClick(R.id.tv_ask_designer)
    public void askDesigner() {
        mPresenter.onSendMsgClick();
    }

    @Override
    public void showGuideView() {
        // The three guide dialogs are registered in the order one, two, three, with this fragment
        // as host, before show is called.
        GuideDialogHelper dialogHelper = new GuideDialogHelper(this);
        dialogHelper.addGuideDialog(DecorationNeedGuideOneDialog.newInstance());
        dialogHelper.addGuideDialog(DecorationNeedGuideTwoDialog.newInstance());
        dialogHelper.addGuideDialog(DecorationNeedGuideThreeDialog.newInstance());
        dialogHelper.show();
    }


    @Override
    public void showProgressView(int current, int total) {
        mTvCurrentNum.setText(String.valueOf(current));
        mTvTotalNum.setText(String.valueOf(total));
        // The max is set before the progress because ProgressBar clamps the progress to the
        // current max. For example, with current 8 and a new total of 10 but an old max of 5,
        // setting the progress first would clamp it to 5. With current 3 and total 10, the bar
        // ends up 30% full.
        mProgressBar.setMax(total);
        mProgressBar.setProgress(current);
    }

    @Override
    public void showLabelView(List<RequirementGroupInfoModel> labelGroupList) {
        // The old group views are cleared so that each call replaces the labels instead of
        // appending to them. An empty list leaves the container empty.
        mLayoutGroupLabelParent.removeAllViews();
        for (RequirementGroupInfoModel model : labelGroupList) {
            final DecorationNeedLabelGroupView groupView = new DecorationNeedLabelGroupView(getContext());
            // Each group view reports clicks to this fragment, which hands them to the presenter
            // through clickEditLabel and clickLabel.
            groupView.setListener(this);
            groupView.bindView(model);
            mLayoutGroupLabelParent.addView(groupView, mParamsGroup);
        }
    }

    @Override
    public void clickEditLabel(int parentPosition) {
        mPresenter.editLabels(parentPosition);
    }

    @Override
    public void clickLabel(RequirementLabelModel labelModel) {
        mPresenter.onLabelClick(labelModel);
    }

    @Override
    public void showQuestionsView(DecorationUnknownQuestionModel questionModel) {
        // The question container always ends up with exactly one group view: it is cleared and
        // then refilled with a single view for the given model.
        mLayoutGroupQuestionParent.removeAllViews();
        final DecorationQuestionGroupView groupView = new DecorationQuestionGroupView(getContext());
        groupView.setListener(this);
        groupView.bindView(questionModel);
        mLayoutGroupQuestionParent.addView(groupView, mParamsGroup);
    }

    @Override
    public void clickQuestion(DecorationQuestionModel question) {
        mPresenter.onQuestionClick(question);
    }

    @Override
    public void toastApplyDesignerSuccess() {
        ToastUtils.show(R.string.select_designer_success);
    }

    @Override
    public void toastApplyDesignerFailed() {
        ToastUtils.show(R.string.select_designer_fail);
    }

    @Override
    public void showApplyDesignerDialog() {
        ApplyDesignerDialogFragment dialogFragment = ApplyDesignerDialogFragment.getInstance();
        // The name the user picks in the dialog is passed unchanged to loadByProject.
        dialogFragment.setApplyDesignerListener(new ApplyDesignerDialogFragment.ApplyDesignerListener() {
            @Override
            public void onApplyDesignerListener(String selectName) {
                mPresenter.loadByProject(selectName);
            }
        });
        showDialog(dialogFragment);
    }

    @Override
    public void showHitDialog(final String content) {
        HitMsgDialog msgDialog = HitMsgDialog.newInstance(content, "");
        showDialog(msgDialog);
    }

    @Override
    public void toastRongCloudMsgSuccess(final String projectUrl) {
        // The projectUrl string itself is shown as the toast text.
        ToastUtils.show(projectUrl);
    }

    @Override
    public void toastRongCloudMsgFailed() {

    }

    @Override
    public void showPageView(Object data) {

    }
}
