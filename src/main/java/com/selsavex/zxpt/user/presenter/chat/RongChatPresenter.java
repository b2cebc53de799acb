/*
 * Presenter that requests a chat ID and hands it to the chat view; any request failure is reported
 * to the view as a chat ID error.
 */
package com.selsavex.zxpt.user.presenter.chat;

import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudChatModel;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class RongChatPresenter extends BasePresenter<ChatContract.ChatView> implements ChatContract.ChatPresenterContract {

    /**
     * Must be set through setTargetId before registerEventReceivers runs, since that request is
     * built from it.
     */
    private String targetId;

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forCityName(targetId));
    }

    @Override
    public void onRequestFailure(ApiResponse response, RequestFailure error) {
        super.onRequestFailure(response, error);
        getView().getRongCloudChatIdError();
    }

    @Override
    public void onRequestSuccess(ApiResponse response, final Object result) {
        super.onRequestSuccess(response, result);
        // Only request code 44 reaches the view; other successful responses go to the base class
        // alone.
        if (response.getRequestCode() == 44) {
            getView().getRongCloudChatId((RongCloudChatModel) result);
        }
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    public void fetchRongCloudChatId() {
        handleIntent(RequestIntents.forDesignerChatGroup());
    }
}
