/*
 * Reads one evaluation's id, labels, items and comment from the launching intent and sends them as
 * a JSON body in a POST to evaluate/commit. readArguments must run before buildParams, because
 * buildParams only copies the fields it set.
 */
package com.selsavex.zxpt.user.api.request.node;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;
import com.selsavex.zxpt.user.model.json.assessment.AssessmentItemModel;

import java.util.ArrayList;

/**
 * Submits an evaluation (AssessmentDetailPresenter, request 77): POST evaluate/commit with the
 * JSON names of AssessmentDetailModel.
 */
public class CommitNodeInspectionRequest extends BaseEntityRequest<EmptyModel> {

    private int assessmentId;
    private ArrayList<String> labels;
    private ArrayList<AssessmentItemModel> items;
    private String comment;

    @Override
    public void readArguments(Intent intent) {
        // A missing id extra leaves 0, and that 0 is sent as evaluate_id unchanged.
        assessmentId = intent.getIntExtra("intent.extra.ASSESSMENT_ID", 0);
        // Missing list or comment extras leave these fields null, and params.put receives them as
        // null.
        labels = intent.getStringArrayListExtra("intent.extra.ASSESSMENT_LABEL");
        items = intent.getParcelableArrayListExtra("intent.extra.ASSESSMENT_ITEM");
        comment = intent.getStringExtra("intent.extra.COMMENT");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "evaluate/commit";
    }

    @Override
    public RequestParams buildParams() {
        JsonParams params = new JsonParams();
        // The keys are the server's JSON names, so evaluate_type_list carries the items field.
        params.put("evaluate_id", assessmentId);
        params.put("labels", labels);
        params.put("evaluate_type_list", items);
        params.put("comment", comment);
        return params;
    }
}
