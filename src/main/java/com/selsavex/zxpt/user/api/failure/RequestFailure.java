/*
 * Base of the failure types: it holds the request's URL, method and post parameters as set by
 * whoever builds the failure, and each concrete subclass supplies its own user-facing text through
 * getErrorMessage.
 */
package com.selsavex.zxpt.user.api.failure;

public abstract class RequestFailure {
    private String url;
    private String method;
    private String postParams;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostParams() {
        return postParams;
    }

    public void setPostParams(String postParams) {
        this.postParams = postParams;
    }

    public abstract String getErrorMessage();
}
