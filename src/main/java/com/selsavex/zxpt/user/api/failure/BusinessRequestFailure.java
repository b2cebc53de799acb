/*
 * Carries a failure whose user-facing text comes from the caller: getErrorMessage returns whatever
 * setMessage last stored, and toString adds the business code with the inherited method, URL and
 * post parameters.
 */
package com.selsavex.zxpt.user.api.failure;

/**
 * A request failure caused by business error code
 *
 */
public class BusinessRequestFailure extends RequestFailure {
    private int mBusinessCode;
    private String mMessage;

    @Override
    public String getErrorMessage() {
        // Null until setMessage runs.
        return mMessage;
    }

    public void setBusinessCode(int businessCode) {
        mBusinessCode = businessCode;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return "BusinessRequestFailure{" +
                "mBusinessCode=" + mBusinessCode +
                ", mMessage='" + mMessage + '\'' +
                ", mMethod='" + getMethod() + "'" +
                ", url='" + getUrl() + "'" +
                ", mPostParams=" + getPostParams() +
                '}';
    }
}
