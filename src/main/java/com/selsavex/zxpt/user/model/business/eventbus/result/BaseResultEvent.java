package com.selsavex.zxpt.user.model.business.eventbus.result;

import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.api.request.ApiResponse;

/**
 * Base for result events: it holds the ApiResponse the result belongs to and leaves clear,
 * required by Clearable, to subclasses.
 */
public abstract class BaseResultEvent implements Clearable {
    private ApiResponse request;

    public ApiResponse getRequest() {
        return request;
    }

    public void setRequest(ApiResponse request) {
        this.request = request;
    }
}
