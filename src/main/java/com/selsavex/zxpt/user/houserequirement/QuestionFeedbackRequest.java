/*
 * Posts free-text feedback for a requirement label as JSON to
 * my-house/requirement/question/feedback, with the label id and text read from the launching
 * Intent and sent as label_id and feedback.
 */
package com.selsavex.zxpt.user.houserequirement;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class QuestionFeedbackRequest extends BaseEntityRequest<EmptyModel> {

  private int labelId;
  private String feedback;

  @Override public void readArguments(Intent data) {
    // The base version runs first; an absent label id then defaults to 0 and absent feedback stays
    // null.
    super.readArguments(data);
    labelId = data.getIntExtra("intent.extra.label.id", 0);
    feedback = data.getStringExtra("intent.extra.QUESTION_FEEDBACK");
  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "my-house/requirement/question/feedback";
  }

  @Override public RequestParams buildParams() {
    JsonParams params = new JsonParams();
    params.put("label_id", labelId);
    params.put("feedback", feedback);
    return params;
  }
}
