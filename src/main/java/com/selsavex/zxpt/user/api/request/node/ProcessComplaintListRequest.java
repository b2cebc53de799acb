/*
 * Fetches the evaluations of type 0 by a GET that reads no intent arguments and adds no
 * parameters. The type is fixed in the path.
 */
package com.selsavex.zxpt.user.api.request.node;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.assessment.ServiceAssessmentModel;

import java.util.ArrayList;

/**
 * The evaluations of type 0 (RefreshPresenter, request 73): evaluate/list/0.
 */
public class ProcessComplaintListRequest extends BaseQueryRequest<ArrayList<ServiceAssessmentModel>> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "evaluate/list/0";
    }
}
