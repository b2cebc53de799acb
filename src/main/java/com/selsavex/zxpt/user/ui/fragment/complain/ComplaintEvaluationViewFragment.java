/*
 * Shows a finished evaluation read-only: the star rating, the comment text and the chosen labels.
 * getInstance packs the ranking, comment and label list into the arguments, and initArgumentsData
 * reads them back. initView hands each value to LabelPresenter, which calls back bindRakingView,
 * bindCommentView and bindLabelListView to draw them. Unlike the editable evaluation screen, every
 * label uses the yellow style and has no click handling.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.mvp.complain.LabelContract;
import com.selsavex.zxpt.user.mvp.complain.LabelPresenter;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ComplaintEvaluationViewFragment extends BaseFragment implements LabelContract.LabelView {

    private int mRanking;

    private String mComment;

    private LabelPresenter mPresenter;

    private List<String> mLabelList;

    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;
    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_content)
    TextView mTvComment;

    public static ComplaintEvaluationViewFragment getInstance(int ranking, String comment, List<String> labelList) {

        ComplaintEvaluationViewFragment fragment = new ComplaintEvaluationViewFragment();
        Bundle arguments = new Bundle();

        arguments.putInt("intent.extra.COMPLAINT_EVALUATION_RANKING", ranking);
        arguments.putString("intent.extra.COMPLAINT_EVALUATION_COMMENT", comment);
        // The cast throws ClassCastException unless the caller passes an ArrayList; a null list is
        // stored as null.
        arguments.putStringArrayList("intent.extra.COMPLAINT_EVALUATION_LABEL_LIST", (ArrayList<String>) labelList);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {

        mPresenter = new LabelPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {

        return R.layout.fragment_complaint_evaluation_view;
    }

    @Override
    protected void initArgumentsData(Bundle arguments) {
        super.initArgumentsData(arguments);

        // Defaults to 0 stars when the key is missing.
        mRanking = arguments.getInt("intent.extra.COMPLAINT_EVALUATION_RANKING", 0);
        mComment = arguments.getString("intent.extra.COMPLAINT_EVALUATION_COMMENT");
        // Is null when getInstance received a null list.
        mLabelList = arguments.getStringArrayList("intent.extra.COMPLAINT_EVALUATION_LABEL_LIST");
    }

    @Override
    protected void initView(View view) {

        // Indicator mode makes the bar display-only, so the user cannot change the score shown.
        mRatingBar.setIsIndicator(true);

        mPresenter.showRanking(mRanking);
        mPresenter.showComment(mComment);
        mPresenter.showLabels(mLabelList);

    }

    @Override
    public void bindLabelListView(List<String> labelList) {

        // Every label gets the same yellow border style and no click listener, so the tag list is
        // static.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(labelList) {

            @Override
            public View getView(FlowLayout parent, int position, String model) {

                TextView convertView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.complaint_evaluation_tag_layout, parent, false);
                convertView.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                convertView.setBackgroundResource(R.drawable.btn_white_bg_yellow_no_padding_border_shape);
                convertView.setText(model);
                return convertView;
            }
        };

        mTagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void bindCommentView(String comment) {

        mTvComment.setText(comment);
    }

    @Override
    public void bindRakingView(int ranking) {

        // An int ranking fills whole stars; for example, 4 lights four stars.
        mRatingBar.setRating(ranking);
    }
}
