/*
 * Drives a consultation screen. The setters store rating, type, category, price and advice text,
 * and they must run before any request that reads them. Registering receivers requests area data
 * from rating, type and category. submitOrder sends the same values plus the price, and
 * submitDefault asks for a designer chat group. In onRequestSuccess, code 44 sends a Rong chat
 * message to the returned target, and code 46 shows a toast and posts a DismissEvent.
 */
package com.selsavex.zxpt.user.presenter.consult;

import android.text.TextUtils;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudChatModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class ConsultPresenter extends BasePresenter<ConsultView> implements ConsultContract {

    /**
     * These fields keep Java defaults (0, 0f, null) until their setters run, and each request
     * reads the values current at call time.
     */
    private int type;
    private float rating;
    private String category;
    private float price;
    private String adviceContent;

    private void sendRongMessage(RongCloudChatModel rongChat) {
        String content;
        // A null or empty adviceContent falls back to the stock advice string, so a message is
        // still sent when no text was set.
        if (!TextUtils.isEmpty(adviceContent)) {
            content = adviceContent;
        } else {
            content = ResourceUtils.getString(R.string.rong_chat_content_i_want_advice);
        }
        // The target id and conversation type come from the server's chat model, and the show-name
        // flag is set to true on every send.
        new RongMessageSender.Builder()
                .setTargetId(rongChat.getTargetId())
                .setContent(content)
                .setConversationType(rongChat.getSendType())
                .setShowName(true)
                .build().send();
    }

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forAreaTypeCity(rating, type, category));
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onRequestFailure(ApiResponse response, RequestFailure failure) {
        super.onRequestFailure(response, failure);
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object data) {
        super.onRequestSuccess(response, data);
        // 44: chat target for the consultation message
        if (response.getRequestCode() == 44) {
            // The cast assumes a code 44 response carries a RongCloudChatModel; any other payload
            // would throw ClassCastException.
            RongCloudChatModel rongChat = (RongCloudChatModel) data;
            sendRongMessage(rongChat);
        }
        // 46: offer saved
        if (response.getRequestCode() == 46) {
            ToastUtils.show(ResourceUtils.getString(R.string.decoration_offer_save_success));
            // Posted after the toast for any event-bus subscriber that handles DismissEvent.
            EventBusHelper.post(new DismissEvent());
        }
    }

    public void setAdviceContent(String adviceContent) {
        this.adviceContent = adviceContent;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }

    public void sendAdvice(String content) {
        // Opens the content in a simple web view through the navigator singleton, with no request
        // sent.
        ActivityNavigator.getInstance().openWebViewSimple(getActivity(), content);
    }

    public void submitDefault() {
        handleIntent(RequestIntents.forDesignerChatGroup());
    }

    public void submitOrder() {
        handleIntent(RequestIntents.forAreaTypeCityPrice(rating, type, category, price));
    }
}
