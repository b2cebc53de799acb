package com.selsavex.zxpt.user.api.request;

/**
 * A background request with no dialog, page state or toast.
 */
public abstract class BaseRequest<T> extends ApiResponse<T> {
}
