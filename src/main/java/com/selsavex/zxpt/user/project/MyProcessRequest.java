/*
 * Builds a GET to "projects/my/process" that returns a ConstrShareModel and reads no arguments of
 * its own.
 */
package com.selsavex.zxpt.user.project;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.construction.ConstrShareModel;

public class MyProcessRequest extends BaseQueryRequest<ConstrShareModel> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "projects/my/process";
    }
}
