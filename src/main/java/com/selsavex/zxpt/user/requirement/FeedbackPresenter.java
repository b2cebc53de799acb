/*
 * Sends the requests built by forCancelRequirement and forQuestionFeedback for a label. Responses
 * under code 66 call cancel and under 67 call feedbackSuccess, each only while the view is
 * attached. Other codes go only to BasePresenter through the super call.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackView> {

    /**
     * 问题反馈 联网请求
     */
    public void loadFeedback(int labelId) {
        handleIntent(RequestIntents.forCancelRequirement(labelId));
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        if (apiResponse.getRequestCode() == 66) {
            if (! isViewDetached()) {
                getView().cancel();
            }
        } else if (apiResponse.getRequestCode() == 67) {
            if (! isViewDetached()) {
                getView().feedbackSuccess();
            }
        }
    }

    /**
     * 答卷反馈 联网请求
     */
    public void submitFeedback(String feedbackDes, int labelId) {
        handleIntent(RequestIntents.forQuestionFeedback(feedbackDes, labelId));
    }
}
