/*
 * Bundles a request description (url, headers, params map, name, count and tag), each set by its
 * own setter, with only the params readable back. clear empties the params map in place.
 */
package com.selsavex.zxpt.user.model.business.params;

import com.selsavex.zxpt.user.model.Clearable;

import java.util.Map;

public class ParamsModel implements Clearable {
    private int count;
    private String name;
    private Map<String, String> headers;
    private String url;
    private Map<String, Object> params;
    private String tag;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void clear() {
        // With no params map there is nothing to clear. Otherwise the same map object stays
        // attached, so any other holder of it also sees it empty.
        if (getParams() == null) {
            return;
        }
        getParams().clear();
    }
}
