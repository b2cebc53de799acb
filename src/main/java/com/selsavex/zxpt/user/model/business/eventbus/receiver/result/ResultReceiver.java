/*
 * Filters ResultEvent posts by request code and hands each one to a listener as either a failure
 * or data, then may show a toast. An event with a payload goes to onFailure and may toast the
 * payload's error message. One without a payload goes to onData, may toast a success message or
 * the event tag, and is kept in a pending list when its request is trackable. clearPending clears
 * those kept events and empties the list.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.result;

import android.text.TextUtils;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.model.business.eventbus.result.ResultEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.project.ProjectNodesRequest;
import com.selsavex.zxpt.user.api.failure.RequestFailure;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultReceiver implements EventReceiver {
    private ResultListener listener;
    /**
     * Accepted request codes, set by setCodes before events arrive, since onEvent calls contains
     * on it for every event with a request.
     */
    private List<Integer> codes;
    /**
     * Data events kept by onEvent for tip or query requests; they stay referenced until
     * clearPending clears their data and empties the list.
     */
    private List<ResultEvent> pending = new ArrayList<>();
    private List<String> keys;

    public interface ResultListener {
        void onFailure(ApiResponse request, RequestFailure payload);

        void onData(ApiResponse request, Object object);
    }

    /**
     * Runs on the payload path. For a tip request it toasts the payload's error message when
     * either error or failure toasts are enabled, checking the error flag first; other requests
     * get no toast.
     */
    private void dispatchSuccess(ResultEvent event) {
        ApiResponse request = event.getRequest();
        if (isTipRequest(request)) {
            BaseEntityRequest tipRequest = (BaseEntityRequest) request;
            if (tipRequest.isErrorToastEnabled()) {
                ToastUtils.show(event.getPayload().getErrorMessage());
            } else if (tipRequest.isFailureToastEnabled()) {
                ToastUtils.show(event.getPayload().getErrorMessage());
            }
        }
    }

    /**
     * Decides which data events are kept in pending: tip requests, and any BaseQueryRequest
     * whether or not it shows toasts.
     */
    private boolean isTrackable(ApiResponse request) {
        return isTipRequest(request) || request instanceof BaseQueryRequest;
    }

    /**
     * Runs on the data path for tip requests only. If success toasts are suppressed, the
     * suppressed check wins and nothing shows. Otherwise, with success toasts enabled, a non-empty
     * event tag is shown in place of the request's success message.
     */
    private void dispatchFailure(ResultEvent event) {
        ApiResponse request = event.getRequest();
        if (isTipRequest(request)) {
            BaseEntityRequest tipRequest = (BaseEntityRequest) request;
            if (tipRequest.isSuccessToastSuppressed()) {
                if (TextUtils.isEmpty(event.getTag())) {

                }
            } else if (tipRequest.isSuccessToastEnabled()) {
                if (TextUtils.isEmpty(event.getTag())) {
                    ToastUtils.show(tipRequest.getSuccessMessage());
                } else {
                    ToastUtils.show(event.getTag());
                }
            }
        }
    }

    /**
     * A tip request is a BaseEntityRequest with toasts enabled; any other ApiResponse type returns
     * false before the cast is reached.
     */
    private boolean isTipRequest(ApiResponse request) {
        return request instanceof BaseEntityRequest && ((BaseEntityRequest) request).isToastEnabled();
    }

    /**
     * Each kept event has its data cleared before the list is emptied, so list data held inside
     * those events is emptied too.
     */
    public void clearPending() {
        for (ResultEvent event : pending) {
            event.clear();
        }
        pending.clear();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void setCodes(List<Integer> codes) {
        this.codes = codes;
    }

    /**
     * Entries have the form projectId:stageId, for example project 12, stage 3 gives "12:3". Must be
     * set before any code 57 data result arrives.
     */
    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEvent event) {
        if (event == null) {
            return;
        }
        if (event.getRequest() == null) {
            return;
        }
        if (!codes.contains(event.getRequest().getRequestCode())) {
            return;
        }
        // A non-null payload takes the failure path and skips the code 57 key check and pending.
        if (event.getPayload() != null) {
            if (listener != null) {
                listener.onFailure(event.getRequest(), event.getPayload());
            }
            // Called after onFailure, so the listener sees the failure before any toast appears.
            dispatchSuccess(event);
        } else {
            // Results of request 57 only pass when their key was registered via setKeys
            if (event.getRequest().getRequestCode() == 57) {
                // The cast assumes every code 57 request is a ProjectNodesRequest.
                ProjectNodesRequest request = (ProjectNodesRequest) event.getRequest();
                if (!keys.contains(request.getProjectId() + ":" + request.getStageId())) {
                    return;
                }
            }
            // Added before onData, so the event is already pending while the listener runs; a code
            // 57 event rejected above never gets here.
            if (isTrackable(event.getRequest())) {
                pending.add(event);
            }
            if (listener != null) {
                listener.onData(event.getRequest(), event.getData());
            }
            // Any success or tag toast comes only after onData has returned.
            dispatchFailure(event);
        }
    }
}
