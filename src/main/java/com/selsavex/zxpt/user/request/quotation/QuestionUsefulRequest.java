/*
 * Posts a question id and a usefulness status as form fields, reusing the quotation base path with
 * question and useful segments added. Both values come from the launching Intent, so readArguments
 * must run before buildParams.
 */
package com.selsavex.zxpt.user.request.quotation;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.List;

/**
 * 评论有用接口
 */
public class QuestionUsefulRequest extends BaseEntityRequest<EmptyModel> {

    private int questionId;

    /**
     * The question's new state: 0 no vote, 1 helpful, 2 useless (QuestionModel's useful_status).
     */
    private int usefulStatus;

    @Override
    public void readArguments(Intent intent) {
        // A missing extra yields 0 for both the id and the status.
        questionId = intent.getIntExtra("intent.extra.QUESTION_ID", 0);
        usefulStatus = intent.getIntExtra("intent.extra.USEFUL_STATUS", 0);
    }

    @Override
    protected void addPathSegments(List<String> pathSegments) {
        pathSegments.add("question");
        pathSegments.add("useful");

    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "quotation";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // Ints are sent as decimal text; for example, questionId 15 and usefulStatus 1 give
        // question_id=15 and useful_status=1.
        formParams.put("question_id",
                String.valueOf(questionId));
        formParams.put("useful_status", String.valueOf(usefulStatus));
        return formParams;
    }
}
