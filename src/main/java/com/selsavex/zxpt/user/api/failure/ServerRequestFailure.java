/*
 * Describes an error the server reported by keeping its numeric code and message. getErrorMessage
 * ignores both and returns the generic server-error string; the code can be read through getCode,
 * while the message shows up only in toString, next to the inherited method, URL and post
 * parameters.
 */
package com.selsavex.zxpt.user.api.failure;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

/**
 * A request failure reported by the server.
 *
 */
public class ServerRequestFailure extends RequestFailure {
    private int code;
    private String message;

    @Override
    public String getErrorMessage() {
        return ResourceUtils.getString(R.string.error_server);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ServerRequestFailure{" +
                "mCode=" + code +
                ", mMessage='" + message + '\'' +
                ", mMethod='" + getMethod() + "'" +
                ", url='" + getUrl() + "'" +
                ", mPostParams=" + getPostParams() +
                '}';
    }
}
