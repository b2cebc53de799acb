/*
 * Represents a request that failed at the network level: the user sees the fixed network-error
 * string, and the exception text stored by setExceptionMessage appears only in toString, next to
 * the URL.
 */
package com.selsavex.zxpt.user.api.failure;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

/**
 * A request failure caused by network.
 *
 */
public class NetworkRequestFailure extends RequestFailure {
    private String exceptionMessage;

    @Override
    public String getErrorMessage() {
        return ResourceUtils.getString(R.string.error_network);
    }

    public void setExceptionMessage(String message) {
        exceptionMessage = message;
    }

    @Override
    public String toString() {
        return "NetworkRequestFailure{" +
                "mExceptionMsg='" + exceptionMessage + '\'' +
                ", url='" + getUrl() + '\'' +
                '}';
    }
}
