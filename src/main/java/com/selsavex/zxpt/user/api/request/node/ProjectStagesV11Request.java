/*
 * Fetches the evaluations of type 1 by a plain GET. It differs from ProcessComplaintListRequest
 * only in the last path segment.
 */
package com.selsavex.zxpt.user.api.request.node;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.assessment.ServiceAssessmentModel;

import java.util.ArrayList;

/**
 * The evaluations of type 1 (RefreshPresenter, request 74): evaluate/list/1.
 */
public class ProjectStagesV11Request extends BaseQueryRequest<ArrayList<ServiceAssessmentModel>> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "evaluate/list/1";
    }
}
