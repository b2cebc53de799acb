/*
 * Builds a POST that submits a user's evaluation of a complaint. readArguments copies the
 * complaint id, score, comment text and label list out of the Intent, and buildParams later packs
 * those four fields into a JSON body, so readArguments must run first.
 */
package com.selsavex.zxpt.user.complaint;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.List;

public class ComplaintEvaluateRequest extends BaseEntityRequest<EmptyModel> {

    private int complaintId;
    private int score;
    private String comment;
    private List<String> labels;

    @Override
    public void readArguments(Intent intent) {
        // Missing int extras fall back to 0, while the missing string and list extras leave null.
        complaintId = intent.getIntExtra("intent.extra.COMPLAINT_ID", 0);
        score = intent.getIntExtra("intent.extra.COMPLAINT_EVALUATION_RANKING", 0);
        comment = intent.getStringExtra("intent.extra.COMPLAINT_EVALUATION_COMMENT");
        labels = intent.getStringArrayListExtra("intent.extra.COMPLAINT_EVALUATION_LABEL_LIST");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "complaint/evaluate";
    }

    @Override
    public RequestParams buildParams() {
        JsonParams jsonParams = new JsonParams();
        // Null values are put into the JSON params unchanged, so whatever JsonParams does with
        // null applies to comment and labels.
        jsonParams.put("complaint_id", complaintId);
        jsonParams.put("score", score);
        jsonParams.put("comment", comment);
        jsonParams.put("labels", labels);

        return jsonParams;
    }
}
