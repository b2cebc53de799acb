/*
 * Records a response that could not be handled in its expected format. getErrorMessage returns the
 * fixed server-error string from resources whatever was stored, while the raw response and message
 * set here appear only in toString, next to the inherited URL, method and post parameters.
 */
package com.selsavex.zxpt.user.api.failure;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

/**
 * A request failure caused by an invalid response format.
 *
 */
public class FormatRequestFailure extends RequestFailure {

    private String response;
    private String message;

    @Override
    public String getErrorMessage() {
        return ResourceUtils.getString(R.string.error_server);
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "FormatRequestFailure{" +
                "url=" + getUrl() +
                "mMethod='" + getMethod() + '\'' +
                ", mPostParams=" + getPostParams() +
                ", mResponse='" + response + '\'' +
                ", mMessage='" + message + '\'' +
                ", url='" + getUrl() + '\'' +
                '}';
    }
}
