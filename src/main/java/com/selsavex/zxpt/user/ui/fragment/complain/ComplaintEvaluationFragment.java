/*
 * Lets the user rate how a complaint was handled with a star bar, pick tags and write a comment,
 * then submit it. The fragment is a thin view: it forwards star changes, tag clicks and the submit
 * text to EvaluationPresenter. The presenter calls back bindRankingView, bindTagView,
 * refreshTagSelectedView and finishPage to draw its state and close the screen. The complaint id
 * travels in the arguments bundle from getInstance to initArgumentsData and then into the
 * presenter.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.state.ItemState;
import com.selsavex.zxpt.user.mvp.complain.EvaluationContract;
import com.selsavex.zxpt.user.mvp.complain.EvaluationPresenter;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ComplaintEvaluationFragment extends NetworkFragment implements RatingBar.OnRatingBarChangeListener, EvaluationContract.EvaluationView {

    /**
     * Complaint id read from the arguments; it stays 0 if the bundle lacks the key, since getInt
     * defaults to 0.
     */
    private int mComplaintId;

    private TagAdapter<ItemState> mTagAdapter;

    private EvaluationPresenter mPresenter;

    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.et_content)
    EditText mEtContent;

    public static ComplaintEvaluationFragment getInstance(int complaintId) {

        ComplaintEvaluationFragment fragment = new ComplaintEvaluationFragment();
        Bundle arguments = new Bundle();

        // The key must match the one read in initArgumentsData; any mismatch silently yields id 0.
        arguments.putInt("intent.extra.COMPLAINT_ID", complaintId);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {

        mPresenter = new EvaluationPresenter();
        // Passes mComplaintId as it stands at this moment, so the presenter gets 0 unless
        // initArgumentsData has already run.
        mPresenter.setComplainId(mComplaintId);

        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_complaint_evaluation;
    }

    @Override
    protected void initArgumentsData(Bundle arguments) {
        super.initArgumentsData(arguments);
        mComplaintId = arguments.getInt("intent.extra.COMPLAINT_ID");
    }

    @Override
    protected void initView(View view) {

        // The listener is registered before the presenter sets up the ranking, so a setRating from
        // bindRankingView also fires onRatingChanged with fromUser false and feeds that score back
        // to the presenter.
        mRatingBar.setOnRatingBarChangeListener(this);

        mPresenter.initRankingView();
        mPresenter.reset();

        mPresenter.initTagView();
    }

    @OnClick(R.id.btn_submit)
    public void clickBtn() {

        // Trimmed so surrounding whitespace is not submitted; an empty box gives an empty string,
        // not null.
        String comment = mEtContent.getText().toString().trim();
        mPresenter.submit(comment);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // The cast truncates, so 3.5 stars becomes 3. fromUser is ignored, so programmatic changes
        // are forwarded too.
        int score = (int) rating;
        mPresenter.setRankingScore(score);
    }

    @Override
    public void bindTagView(final List<ItemState> dataList) {

        // Each getView inflates a fresh TextView styled from the item's flag. A click only asks
        // the presenter to toggle, and the new look shows once refreshTagSelectedView calls
        // notifyDataChanged.
        mTagAdapter = new TagAdapter<ItemState>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, final ItemState model) {

                TextView convertView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.complaint_evaluation_tag_layout, parent, false);

                // Selected tags are highlighted in yellow, the others stay gray
                if (model.isFlag()) {

                    convertView.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                    convertView.setBackgroundResource(R.drawable.btn_white_bg_yellow_no_padding_border_shape);
                } else {

                    convertView.setTextColor(ResourceUtils.getColor(R.color.gray_AAAAAA));
                    convertView.setBackgroundResource(R.drawable.btn_white_bg_gray_border_no_padding_shape);
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.toggleTag(model);
                    }
                });

                convertView.setText(model.getText());
                return convertView;
            }
        };

        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    @Override
    public void bindRankingView(int score) {

        mRatingBar.setRating(score);
    }

    @Override
    public void refreshTagSelectedView() {
        // Needs bindTagView to have run first, because mTagAdapter is null until then.
        mTagAdapter.notifyDataChanged();
    }

    @Override
    public void finishPage() {

        // Reports success with no result data to the host screen, then closes it.
        setResultOK(null);
        finishActivity();
    }
}
