package com.selsavex.zxpt.user.api.request;

/**
 * A page request: PageStatePresenter shows full-page loading, the page or the failure page for
 * it, and ResultReceiver keeps its result until the presenter stops.
 */
public abstract class BaseQueryRequest<T> extends ApiResponse<T> {
}
