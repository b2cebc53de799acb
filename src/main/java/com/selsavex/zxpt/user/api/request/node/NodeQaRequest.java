/*
 * Fetches one evaluation by GET. The id taken from the intent is appended as its own path segment
 * after evaluate/detail.
 */
package com.selsavex.zxpt.user.api.request.node;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.assessment.AssessmentDetailModel;

import java.util.List;

/**
 * One evaluation (AssessmentDetailPresenter, request 75): evaluate/detail/{id}.
 */
public class NodeQaRequest extends BaseQueryRequest<AssessmentDetailModel> {

    private int assessmentId;

    @Override
    public void readArguments(Intent intent) {
        // An absent extra leaves 0, so the request goes to evaluate/detail/0.
        assessmentId = intent.getIntExtra("intent.extra.ASSESSMENT_ID", 0);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "evaluate/detail";
    }

    @Override
    protected void addPathSegments(List<String> segments) {
        // With id 42 the path becomes evaluate/detail/42.
        segments.add(String.valueOf(assessmentId));
    }
}
