package com.selsavex.zxpt.user.presenter.request;

import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;

/**
 * Callbacks through which a presenter hears the results of the requests it sent.
 */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    /**
     * Called on the main thread with the request that finished; the request code tells which one.
     */
    public interface RequestListener {

        void onRequestSuccess(ApiResponse request, Object data);

        void onRequestFailure(ApiResponse request, RequestFailure failure);
    }
}
