/*
 * Fetches a LabelQuestionModel with a GET whose path ends in the label id read from the Intent, so
 * id 5 gives my-house/requirement/label/5 and an absent id gives label/0.
 */
package com.selsavex.zxpt.user.houserequirement;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.house_requirement.LabelQuestionModel;

public class LabelQuestionRequest extends BaseQueryRequest<LabelQuestionModel> {
  private int labelId;

  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "my-house/requirement/label/" + String.valueOf(labelId);
  }

  @Override public void readArguments(Intent data) {
    labelId = data.getIntExtra("intent.extra.label.id", 0);
  }
}
