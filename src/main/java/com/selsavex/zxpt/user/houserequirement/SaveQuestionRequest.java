/*
 * Posts the chosen options for a question as JSON to my-house/requirement/question/save, reading
 * the question id and the option list from the launching Intent after the base version of
 * readArguments has run.
 */
package com.selsavex.zxpt.user.houserequirement;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.List;

/**
 * 不回答问题列表中的问题，但要求要问题q答案保存
 */
public class SaveQuestionRequest extends BaseEntityRequest<EmptyModel> {

  private int questionId;
  private List<String> options;

  @Override public void readArguments(Intent data) {
    super.readArguments(data);
    questionId = data.getIntExtra("intent.extra.QUESTION_ID", 0);
    options = data.getStringArrayListExtra("intent.extra.QUESTION_LIST");
  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "my-house/requirement/question/save";
  }

  @Override public RequestParams buildParams() {
    JsonParams params = new JsonParams();
    // Unlike the answer request, the id goes out as a string, so 7 is sent as "7" and an absent id
    // is sent as "0".
    params.put("question_id", String.valueOf(questionId));
    params.put("my_options", options);
    return params;
  }
}
