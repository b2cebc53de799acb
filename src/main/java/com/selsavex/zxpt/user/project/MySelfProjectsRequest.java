/*
 * Builds a paged GET to "projects" that returns a MySelfProjectsModel; paging comes from
 * PagedGetRequest.
 */
package com.selsavex.zxpt.user.project;

import com.selsavex.zxpt.user.api.request.PagedGetRequest;
import com.selsavex.zxpt.user.model.json.construction.MySelfProjectsModel;

public class MySelfProjectsRequest extends PagedGetRequest<MySelfProjectsModel> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "projects";
    }

}
