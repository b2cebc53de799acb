/*
 * Shows one complaint and lets the user advance its status, add a handling record with images, or
 * open its evaluation. initData reads the complaint id from the intent, and createPresenter builds
 * the ComplainPresenter from mId. The presenter's model arrives in showPageView, which fills the
 * views and chooses which buttons to show from the status string. The click handlers later read
 * the status back from mTvStatus and call the presenter's submit methods. mMyComplaintModel keeps
 * the last shown model for navToEvaluation.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.view.dialog.menu.BottomInputDialogFragment;
import com.selsavex.view.dialog.menu.BottomInputView;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.counter.CounterModel;
import com.selsavex.zxpt.user.model.json.my.ComplaintEvaluateModel;
import com.selsavex.zxpt.user.model.json.my.MyComplaintModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.mvp.complain.ComplainContract;
import com.selsavex.zxpt.user.mvp.complain.ComplainPresenter;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.adapter.complaint.ComplaintDetailAdapter;
import com.selsavex.zxpt.user.ui.adapter.complaint.MyComplaintAdapter;
import com.selsavex.zxpt.user.ui.dialog.ConfirmCancelDialog;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshFragment;
import com.selsavex.zxpt.user.ui.view.construction.ConstrImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridItemView;
import com.selsavex.zxpt.user.ui.view.image.ImageGridLayout;
import com.selsavex.zxpt.user.ui.widget.list.FixListView;

import java.util.List;

public class ComplaintDetailFragment extends SwipeRefreshFragment implements ComplainContract.CompressView {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.layout_image_grid)
    ImageGridLayout mImageGridLayout;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.listView)
    FixListView mListView;
    @BindView(R.id.btn_complaint)
    TextView mBtnComplaint;
    @BindView(R.id.btn_record)
    TextView mBtnRecord;
    @BindView(R.id.btn_evaluation)
    TextView mBtnEvaluation;
    @BindView(R.id.layout_dispose)
    View mLayoutDispose;
    @BindView(R.id.line)
    View mLine;
    /**
     * 0 when the intent carries no complaint id.
     */
    private int mId;
    /**
     * Kept so dismissDialog can close the input dialog after a submission.
     */
    private BottomInputDialogFragment mBottomInputDialogFragment;
    private ComplaintDetailAdapter mComplaintDetailAdapter;
    /**
     * Set by showPageView; navToEvaluation dereferences it, so it needs a page to have been shown.
     */
    private MyComplaintModel mMyComplaintModel;
    private ComplainPresenter mComplainDetailPresenter;

    @Override
    protected BasePresenter createPresenter() {
        // Reads mId, so it gets the intended id only if initData has already run.
        mComplainDetailPresenter = new ComplainPresenter(mId);
        return mComplainDetailPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_complaint_detail;
    }

    /**
     * The views are filled by the generated ViewBinding, so nothing is looked up here.
     */
    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mId = intent.getIntExtra("intent.extra.COMPLAINT_ID", 0);
    }

    @Override
    public void showPageView(Object model) {
        // The page payload wraps the complaint; the inner model is the one displayed and kept.
        mMyComplaintModel = ((MyComplaintModel) model).getMyComplaintModel();
        // The record adapter and divider are set up only for a non-empty record list; otherwise
        // both keep their layout defaults.
        if (mMyComplaintModel.getRecordList() != null && !mMyComplaintModel.getRecordList().isEmpty()) {
            mLine.setVisibility(View.VISIBLE);
            mComplaintDetailAdapter = new ComplaintDetailAdapter(getActivity(), mMyComplaintModel.getRecordList());
            mListView.setAdapter(mComplaintDetailAdapter);
        }
        mTvName.setText(mMyComplaintModel.getNodeName());
        mTvContent.setText(mMyComplaintModel.getContent());
        // disponse reads this text back to choose the action, so it must hold the raw status
        // value.
        mTvStatus.setText(mMyComplaintModel.getStatus());
        MyComplaintAdapter.setStatus(mTvStatus, mMyComplaintModel.getStatus());
        if (mMyComplaintModel.getImageList() != null && mMyComplaintModel.getImageList().size() > 0) {
            // Read-only grid: three columns, up to 100 images and no add tile. It is cleared first
            // so each showPageView starts from an empty grid.
            mImageGridLayout.setColumnCount(3);
            mImageGridLayout.setMaxCount(100);
            mImageGridLayout.setShowAdderView(false);
            mImageGridLayout.setVisibility(View.VISIBLE);
            mImageGridLayout.clearAllViews();
            // Picking and removing do nothing and both models are null, since this grid only
            // displays images.
            mImageGridLayout.setOnClickPickImageListener(new ImageGridLayout.OnClickPickImageListener() {
                @Override
                public void onClickPickImage() {

                }

                @Override
                public void onClickRemovePickedImage(String url) {

                }

                @Override
                public CounterModel getAdderImageFileModel() {
                    return null;
                }

                @Override
                public CounterModel getExampleImageFileModel() {
                    return null;
                }

                @Override
                public ImageGridItemView getItemView() {
                    ConstrImageGridItemView itemView = new ConstrImageGridItemView(getActivity());
                    // The close control is hidden so shown images cannot be removed.
                    itemView.setShowCloseView(false);
                    return itemView;
                }
            });
            mImageGridLayout.bindView(mMyComplaintModel.getImageList());
        } else {
            mImageGridLayout.setVisibility(View.GONE);
        }
        MyComplaintAdapter.setBtnStatus(mBtnComplaint, mMyComplaintModel.getStatus());
        mTvDate.setText(mMyComplaintModel.getDate());
        // One status hides the whole dispose layout. A second swaps the record button for the
        // evaluation button, and three others show the record button. Any other status keeps the
        // current visibility.
        switch (mMyComplaintModel.getStatus()) {
            case "\u5173\u95ed":
                mLayoutDispose.setVisibility(View.GONE);
                break;
            case "\u5df2\u9a8c\u6536":
                mBtnRecord.setVisibility(View.GONE);
                mBtnEvaluation.setVisibility(View.VISIBLE);
                break;
            case "\u5904\u7406\u4e2d":
            case "\u672a\u5904\u7406":
            case "\u5df2\u6574\u6539":
                mBtnRecord.setVisibility(View.VISIBLE);
                mBtnEvaluation.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btn_complaint)
    void disponse() {
        // Stays null for statuses other than the three listed, and the dialog is created with a
        // null title.
        String title = null;
        switch (mTvStatus.getText().toString()) {
            case "\u5904\u7406\u4e2d":
            case "\u672a\u5904\u7406":
                title = ResourceUtils.getString(R.string.complaint_dialog_title1);
                break;
            case "\u5df2\u6574\u6539":
                title = ResourceUtils.getString(R.string.complaint_dialog_title);
                break;
        }
        final ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(title,
                ResourceUtils.getString(R.string.dialog_confirm), ResourceUtils.getString(R.string.dialog_cancel));
        dialog.setOnConfirmCancelClickListener(new ConfirmCancelDialog.OnConfirmCancelClickListener() {
            @Override
            public void onClickDialogCancel() {

            }

            @Override
            public void onClickDialogConfirm() {
                // Status is read again when confirmed. The status listed first advances to the one
                // that, in showPageView, swaps in the evaluation button. The other two move to the
                // one that hides the dispose layout. Any other status submits nothing.
                switch (mTvStatus.getText().toString()) {
                    case "\u5df2\u6574\u6539":
                        mComplainDetailPresenter.submit(mTvStatus.getText().toString(), "\u5df2\u9a8c\u6536");
                        break;
                    case "\u5904\u7406\u4e2d":
                    case "\u672a\u5904\u7406":
                        mComplainDetailPresenter.submit(mTvStatus.getText().toString(), "\u5173\u95ed");
                        break;
                }
            }
        });
        showDialog(dialog);
    }

    @OnClick(R.id.btn_record)
    void record() {
        // A new dialog on each click replaces the field, so dismissDialog closes only the latest
        // one.
        mBottomInputDialogFragment = BottomInputDialogFragment.newInstance();
        mBottomInputDialogFragment.setSubmitListener(new BottomInputView.OnClickSubmitListener() {
            @Override
            public void onClickSubmit(String str, List<String> imageLists) {
                mComplainDetailPresenter.submitWithImages(str, imageLists);
            }
        });
        showDialog(mBottomInputDialogFragment);
    }

    @Override
    public void showCompressDialog() {
        // The loading dialog is cancelable, so the user can dismiss it while compression runs.
        showLoadingDialog(ResourceUtils.getString(R.string.dialog_loading), true);
    }

    @Override
    public void hideCompressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void dismissDialog() {
        // Null until record has opened an input dialog.
        if (mBottomInputDialogFragment != null) {
            mBottomInputDialogFragment.dismissDialog();
        }
    }

    @OnClick(R.id.btn_evaluation)
    void navToEvaluation() {
        // An existing evaluation opens a read-only view of its score, comment and labels;
        // otherwise the evaluation form opens for this complaint id.
        final ComplaintEvaluateModel evaluateModel = mMyComplaintModel.getEvaluateModel();
        if (evaluateModel != null) {
            ActivityNavigator.getInstance().openComplaintEvaluationView(getActivity(), evaluateModel.getScore(),
                    evaluateModel.getComment(), evaluateModel.getLabels());
        } else {
            ActivityNavigator.getInstance().openComplaintEvaluation(getActivity(), mId);
        }
    }
}
