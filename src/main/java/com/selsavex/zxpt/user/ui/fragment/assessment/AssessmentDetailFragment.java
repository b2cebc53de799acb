/*
 * Shows one assessment's detail page and, when it is not yet assessed, lets the user rate it and
 * submit. The page shows the reviewed person's icon, name, title and score, the rating items,
 * selectable labels and comment text. The presenter is created with the assessment id and calls
 * back showNormalViews to fill the page, and showAlreadyAssessed or showNotAssessed to make it
 * read-only or editable. A single rating item uses one RatingBar, while several items each get an
 * ItemAssessmentView row. Both rating listeners enable the commit button only for nonzero scores,
 * and clickCommit sends the id, the toggled labels, the item scores and the typed text to the
 * presenter.
 */
package com.selsavex.zxpt.user.ui.fragment.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.assessment.AssessmentContract;
import com.selsavex.zxpt.user.presenter.assessment.AssessmentDetailPresenter;
import com.selsavex.zxpt.user.model.json.assessment.AssessmentDetailModel;
import com.selsavex.zxpt.user.model.json.assessment.AssessmentItemModel;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.selsavex.zxpt.user.ui.view.assessment.ItemAssessmentView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评价详情
 */
public class AssessmentDetailFragment extends PageNetworkFragment implements RatingBar.OnRatingBarChangeListener, AssessmentContract.AssessmentView, ItemAssessmentView.AssessmentRatingBarChangeListener {

    /**
     * Set in initView and used by the tag adapter to inflate each label, so it must exist before
     * showNormalViews installs the adapter.
     */
    private LayoutInflater mLayoutInflater;

    @BindView(R.id.iv_to_icon)
    public ImageView mIvToIcon;

    @BindView(R.id.tv_to_name)
    public TextView mTvToName;

    @BindView(R.id.tv_to_title)
    public TextView mTvToTitle;

    @BindView(R.id.rating_bar)
    public RatingBar mRatingBarTo;

    @BindView(R.id.tv_rating_to)
    public TextView mTvRatingTo;

    @BindView(R.id.tv_assessment_name)
    public TextView mTvAssessmentName;

    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.ratingbar_assessment)
    RatingBar mRatingBarAssessment;

    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @BindView(R.id.layout_assessment)
    LinearLayout mLayoutAssessment;

    /**
     * 评价id
     */
    private int mAssessmentId;

    /**
     * 选中的评价标签
     */
    private ArrayList<String> mSelectedListData = new ArrayList<>();

    private TagAdapter<String> mTagAdapter;

    private AssessmentDetailPresenter mPresenter;

    /**
     * Replaced by the model's list in showNormalViews, which may be null; clickCommit checks for
     * null before reading its first entry.
     */
    private List<AssessmentItemModel> mAssessmentItemList = new ArrayList<>();

    /**
     * Holds one row per rating item only when the model has other than exactly one item;
     * clickCommit treats an empty list as the single-RatingBar case.
     */
    private List<ItemAssessmentView> mViewAssessmentList = new ArrayList<>();

    /**
     * Stores the id under the same key that initData reads back; initData falls back to 0 when the
     * key is absent.
     */
    public static AssessmentDetailFragment getInstance(int assessmentId) {
        AssessmentDetailFragment fragment = new AssessmentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent.extra.ASSESSMENT_ID", assessmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one AssessmentItemModel per rating item, then submits it with the selected labels and
     * comment text; with zero items in the model no item is sent.
     */
    @OnClick(R.id.btn_commit)
    void clickCommit() {
        ArrayList<AssessmentItemModel> assessmentItemModelList = new ArrayList<>();
        if (mViewAssessmentList.isEmpty()) {
            // Uses the first item when mAssessmentItemList holds at least one.
            if (mAssessmentItemList != null && !mAssessmentItemList.isEmpty() && mAssessmentItemList.get(0) != null) {
                String name = mAssessmentItemList.get(0).getTitle();
                assessmentItemModelList.add(new AssessmentItemModel(name, mRatingBarAssessment.getRating()));
            }
        } else {
            for (ItemAssessmentView view : mViewAssessmentList) {
                assessmentItemModelList.add(new AssessmentItemModel(view.getTitle(), view.getScore()));
            }
        }

        mPresenter.submitAssessment(mAssessmentId, mSelectedListData, assessmentItemModelList, mEtContent.getText().toString());
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new AssessmentDetailPresenter();
        mPresenter.setAssessmentId(mAssessmentId);
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_assessment_detail;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mAssessmentId = intent.getIntExtra("intent.extra.ASSESSMENT_ID", 0);
    }

    @Override
    protected void initView(View mainView) {
        mLayoutInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public void showPageView(Object detailResult) {
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating == 0) {
            mBtnCommit.setEnabled(false);
            mBtnCommit.setBackgroundResource(R.drawable.shape_bg_gray_corners_nor);
        } else {
            mBtnCommit.setEnabled(true);
            mBtnCommit.setBackgroundResource(R.drawable.sel_btn_yellow);
        }

    }

    @Override
    public void showAlreadyAssessed(AssessmentDetailModel model) {
        mEtContent.setVisibility(View.GONE);
        if (TextUtils.isEmpty(model.getContent())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(model.getContent());
        }

        mBtnCommit.setVisibility(View.GONE);
        mRatingBarAssessment.setIsIndicator(true);
    }

    @Override
    public void showNormalViews(AssessmentDetailModel model) {

        ImageLoadHelper.loadDesignerIconUrl(model.getToIcon(), mIvToIcon);
        mAssessmentItemList = model.getAssessmentItem();
        if (mAssessmentItemList != null) {
            // Exactly one item uses the single RatingBar; any other count, including zero, takes
            // the row branch, where zero items leaves mViewAssessmentList empty.
            if (mAssessmentItemList.size() == 1) {
                mLayoutAssessment.setVisibility(View.GONE);
                mRatingBarAssessment.setVisibility(View.VISIBLE);
                // The (int) cast drops any fraction, so a score of 3.5 would show as 3 stars.
                mRatingBarAssessment.setRating((int) mAssessmentItemList.get(0).getScore());
            } else {
                mRatingBarAssessment.setVisibility(View.GONE);
                mLayoutAssessment.setVisibility(View.VISIBLE);
                mViewAssessmentList = new ArrayList<>();
                for (final AssessmentItemModel data : mAssessmentItemList) {
                    ItemAssessmentView itemAssessmentView = new ItemAssessmentView(getActivity());
                    // Passing isAssessed lets each row decide whether its rating can still be
                    // changed.
                    itemAssessmentView.initData(data.getTitle(), data.getScore(), model.isAssessed());
                    itemAssessmentView.setListener(this);
                    mLayoutAssessment.addView(itemAssessmentView);
                    mViewAssessmentList.add(itemAssessmentView);
                }
            }
        }

        mTvToName.setText(model.getToName());
        mTvToTitle.setText(model.getToTitle());
        mRatingBarTo.setRating(model.getToScore());
        mTvRatingTo.setText(String.valueOf(model.getToScore()));
        mTvAssessmentName.setText(model.getName());

        mTagAdapter = new TagAdapter<String>(model.getLabel()) {

            @Override
            public View getView(FlowLayout parent, int position, final String data) {
                // Each label view is built from mLayoutInflater, so initView must have run.
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.item_assessment, parent, false);

                // Assessed pages highlight every label and attach no click listener, so labels
                // can't be toggled.
                if (model.isAssessed()) {

                    tv.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                    tv.setBackgroundResource(R.drawable.btn_white_bg_yellow_no_padding_border_shape);
                } else {

                    // Colour shows membership in mSelectedListData, so a redraw reflects the
                    // current selection.
                    if (mSelectedListData.contains(data)) {
                        tv.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                        tv.setBackgroundResource(R.drawable.btn_white_bg_yellow_no_padding_border_shape);
                    } else {
                        tv.setTextColor(ResourceUtils.getColor(R.color.gray_AAAAAA));
                        tv.setBackgroundResource(R.drawable.btn_white_bg_gray_border_no_padding_shape);
                    }

                    tv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // A tap toggles the label: for example, selected ["a"] and tapping "b"
                            // gives ["a","b"], and tapping "a" again gives ["b"].
                            if (mSelectedListData.contains(data)) {
                                mSelectedListData.remove(data);
                            } else {
                                mSelectedListData.add(data);
                            }
                            // Redraws all labels through getView so the new colours appear.
                            notifyDataChanged();
                        }
                    });
                }

                tv.setText(data);
                return tv;
            }
        };

        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    public void showNotAssessed(AssessmentDetailModel model) {
        mTvContent.setVisibility(View.GONE);
        mEtContent.setVisibility(View.VISIBLE);
        mEtContent.setBackgroundResource(R.drawable.shape_r_white_gray_5);

        mRatingBarAssessment.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(float score) {
        Iterator<ItemAssessmentView> it = mViewAssessmentList.iterator();
        while (it.hasNext()) {
            ItemAssessmentView itemAssessmentView = it.next();
            if (itemAssessmentView.getScore() == 0) {
                mBtnCommit.setEnabled(false);
                mBtnCommit.setBackgroundResource(R.drawable.shape_bg_gray_corners_nor);
                break;
            }
            mBtnCommit.setEnabled(true);
            mBtnCommit.setBackgroundResource(R.drawable.sel_btn_yellow);
        }
    }
}
