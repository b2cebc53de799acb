/*
 * Requests data for the question type set through setQuestionType, so that setter must run before
 * loading, and sends usefulness updates for single questions; a success with request code 60 makes
 * the view change its list view.
 */
package com.selsavex.zxpt.user.presenter.page;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView> implements
        QuestionContract.QuestionPresenterContract {
    private int questionType;

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    @Override
    public void registerEventReceivers() {
        // questionType is 0 if setQuestionType was never called.
        handleIntent(RequestIntents.forQuotationId(questionType));
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object result) {
        super.onRequestSuccess(response, result);
        if (response.getRequestCode() == 60 && getView() != null) {
            getView().changeListView();
        }
    }

    public void updateListState(boolean isEmpty){
        if (isEmpty) {
            getView().showQuestionEmpty();
        }else {
            getView().showQuestionList();
        }
    }

    /**
     * Sends the question id and usefulness status as one request; its result arrives in
     * onRequestSuccess.
     */
    public void loadQuestionList(int questionId, int usefulStatus) {
        handleIntent(RequestIntents.forQuestionUseful(questionId, usefulStatus));
    }

}
