/*
 * Sends request intents to a service and routes their results back to one presenter. sendRequest
 * records each action id, plus a project:stage key for action 57. register hands these lists to a
 * ResultReceiver and a ResultDispatcher on the event bus, with this class as listener. Primary and
 * secondary events show and dismiss a request dialog on a RequestView, while failures and data go
 * to the optional callback. register must run before unregister, which only detaches the receivers
 * made there.
 */
package com.selsavex.zxpt.user.mvp.list;

import android.content.Intent;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.exception.IllegalParamException;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.result.ResultDispatcher;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.result.ResultReceiver;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.request.RequestCallbacks;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.view.RequestView;

import java.util.ArrayList;
import java.util.List;

public class RequestPresenter implements ResultReceiver.ResultListener, ResultDispatcher.DispatchListener {


    protected BaseView mvpView;
    protected BasePresenter mvpPresenter;
    private RequestCallbacks.RequestListener callback;

    public RequestPresenter(BaseView baseView, BasePresenter mvpPresenter) {
        this.mvpView = baseView;
        this.mvpPresenter = mvpPresenter;
    }

    private ResultDispatcher resultReceiver;
    private ResultReceiver requestReceiver;
    private List<Integer> actionIds = new ArrayList<>();
    private List<String> stageKeys = new ArrayList<>();

    // 判断是否为Dialog事件
    private boolean isDialogEvent(ApiResponse r) {
        // Only entity requests whose isShowDialog is true drive the request dialog.
        return r instanceof BaseEntityRequest && ((BaseEntityRequest) r).isShowDialog();
    }

    // 发送请求
    public final void sendRequest(Intent intent) {
        // A missing action extra reads as 0 and, like any value below 1, makes the method throw
        // IllegalParamException without starting the service.
        int action = intent.getIntExtra("intent.extra.REQUEST_ACTION", 0);
        if (action > 0) {
            // Ids are appended on every call, so repeats stay in the list.
            actionIds.add(action);
            if (57 == action) {
                int projectId = intent.getIntExtra("intent.extra.PROJECT_ID", 0);
                int stageId = intent.getIntExtra("intent.extra.STAGE_ID", 0);
                // Missing ids default to 0: project 12 with no stage extra gives the key "12:0".
                stageKeys.add(projectId + ":" + stageId);
            }
            UserApplication.getInstance().startService(intent);
        } else {
            throw new IllegalParamException("send request intent no has action. intent:" + intent);
        }
    }

    @Override
    public void onPrimary(ApiResponse r) {
        if (isDialogEvent(r)) {
            BaseEntityRequest entityRequest = (BaseEntityRequest) r;
            if (mvpView instanceof RequestView) {
                ((RequestView)mvpView).showRequestDialog(entityRequest.getDialogMessage(), entityRequest.isDialogCancelable());
            }
        }
    }

    @Override
    public void onSecondary(ApiResponse r) {
        if (isDialogEvent(r)) {
            if (mvpView instanceof RequestView) {
                ((RequestView)mvpView).dismissRequestDialog();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse r, RequestFailure rf) {
        if (callback != null) {
            callback.onRequestFailure(r, rf);
        }
    }

    @Override
    public void onData(ApiResponse r, Object ret) {
        if (callback != null) {
            callback.onRequestSuccess(r, ret);
        }
    }

    /**
     * Optional. When none is set, failures and data reach only subclasses. BasePresenter sets
     * itself in start.
     */
    public final void setCallback(RequestCallbacks.RequestListener callback) {
        this.callback = callback;
    }

    public void register() {
        requestReceiver = new ResultReceiver();
        // The same id list goes to both receivers; only the ResultReceiver also gets the stage
        // keys.
        requestReceiver.setCodes(actionIds);
        requestReceiver.setKeys(stageKeys);
        requestReceiver.setListener(this);
        EventBusHelper.register(requestReceiver);
        resultReceiver = new ResultDispatcher();
        resultReceiver.setCodes(actionIds);
        resultReceiver.setListener(this);
        EventBusHelper.register(resultReceiver);
    }

    public void unregister() {
        // Pending results are cleared and both listeners nulled before the receivers leave the
        // bus.
        requestReceiver.clearPending();
        requestReceiver.setListener(null);
        resultReceiver.setListener(null);
        EventBusHelper.unregister(requestReceiver);
        EventBusHelper.unregister(resultReceiver);
    }

}
