/*
 * Shows the review result for the quotation id read from the arguments. When the page data loads,
 * showPageView fills the header and asks the presenter whether the question list is empty. The
 * presenter then calls back showQuestionList or showQuestionEmpty. Each question row has helpful
 * and useless buttons. A tap records the row position, its current type and the button pressed,
 * then sends the computed new type to the presenter. When the presenter calls changeListView, the
 * same fields give the adapter the same type, so the row updates to match what was sent.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.page.QuestionContract;
import com.selsavex.zxpt.user.presenter.page.QuestionPresenter;
import com.selsavex.zxpt.user.model.json.quotation.QuestionModel;
import com.selsavex.zxpt.user.model.json.quotation.QuotationReviewResultModel;
import com.selsavex.zxpt.user.ui.adapter.quotation.QuotationQuestionAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.selsavex.zxpt.user.ui.view.quotation.QuotationReviewResultHeaderView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class QuotationReviewResultFragment extends PageNetworkFragment implements QuestionContract.QuestionView,
        QuotationQuestionAdapter.OnItemClickListener {

    /**
     * Click flags compared in getNewType, where 0 is the helpful button and 1 the useless one.
     */
    private static final int HELPFUL = 0;
    private static final int USELESS = 1;
    @BindView(R.id.listView)
    UltimateRecyclerView mListView;
    @BindView(R.id.header_view)
    QuotationReviewResultHeaderView mHeaderView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    private QuestionPresenter mPresenter;
    private int mQuotationID;
    private QuotationQuestionAdapter mAdapter;
    private int mType;
    /**
     * Set in assess and read again in changeListView, so the adapter receives the same type that
     * was sent.
     */
    private int mPosition;
    private int mClickFlag;
    private QuotationReviewResultModel mQuotationReviewResultModel;

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_quotation_review_result;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected void initArgumentsData(Bundle arguments) {
        mQuotationID = arguments.getInt("intent.extra.QUOTATION_ID");
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void showPageView(Object o) {
        // Kept for showQuestionList, which builds the adapter from this model's question list.
        mQuotationReviewResultModel = (QuotationReviewResultModel) o;
        mHeaderView.setTitleText(mQuotationReviewResultModel.getTitle());
        mHeaderView.setQuestionNumber(mQuotationReviewResultModel.getCount());
        mHeaderView.setPhotoList(mQuotationReviewResultModel.getPhotoList());
        // isEmpty treats a null list as empty, so a missing list also shows the empty text.
        mPresenter.updateListState(isEmpty());
    }

    @Override
    public void showQuestionList() {
        // Relies on showPageView having stored the model first.
        mAdapter = new QuotationQuestionAdapter(mQuotationReviewResultModel.getQuestionModelList());
        mAdapter.setItemClickListener(this);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setAdapter(mAdapter);
        // The two show methods hide each other's view: this one hides the empty text, and
        // showQuestionEmpty hides the list.
        mTvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showQuestionEmpty() {
        mTvEmpty.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new QuestionPresenter();
        // Uses mQuotationID, so initArgumentsData must have run before this; otherwise the value
        // is 0.
        mPresenter.setQuestionType(mQuotationID);
        return mPresenter;
    }

    @Override
    public void onItemHelpUseClick(int position, QuestionModel questionModel) {
        mClickFlag = HELPFUL;
        assess(position, questionModel);
    }

    @Override
    public void onItemUseless(int position, QuestionModel questionModel) {
        mClickFlag = USELESS;
        assess(position, questionModel);
    }

    @Override
    public void changeListView() {
        mAdapter.changeType(mPosition, getNewType());
    }

    // Picks the item's new type from its previous type and the button that was clicked
    private int getNewType() {
        // Pressing the button that matches the current state returns 0. For example, type 1 with
        // helpful (0) gives 0, and type 2 with useless (1) gives 0. Otherwise type 0 with helpful
        // gives 1, and type 2 with helpful gives 1. An unknown type is returned unchanged.
        switch (mType) {
            case 0:
                return mClickFlag == 1 ? 2 : 1;
            case 1:
                return mClickFlag == 1 ? 2 : 0;
            case 2:
                return mClickFlag == 0 ? 1 : 0;
            default:
                return mType;
        }
    }

    private void assess(int position, QuestionModel questionModel) {
        // The type is captured before the request, because getNewType reads it both here and in
        // changeListView.
        mType = questionModel.getType();
        mPosition = position;
        // The server stores the question's new state, the one the list shows after success.
        mPresenter.loadQuestionList(questionModel.getQuestionId(), getNewType());
    }

    private boolean isEmpty() {
        return mQuotationReviewResultModel.getQuestionModelList() == null
                || mQuotationReviewResultModel.getQuestionModelList().isEmpty();
    }
}
