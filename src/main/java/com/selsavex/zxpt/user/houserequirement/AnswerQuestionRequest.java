/*
 * Posts an answer to one question as JSON to my-house/requirement/question/answer. The question
 * id, the chosen option strings and the question index come from the launching Intent and are put
 * under question_id, my_options and question_index, the id and index as ints.
 */
package com.selsavex.zxpt.user.houserequirement;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.ArrayList;

/**
 * 回答问题列表中的问题
 */
public class AnswerQuestionRequest extends BaseEntityRequest<EmptyModel> {

  private int questionId;
  private ArrayList<String> options;
  private int questionIndex;

  @Override public void readArguments(Intent data) {
    // Absent extras fall back to 0 for the id and -1 for the index; a missing option list stays
    // null.
    questionId = data.getIntExtra("intent.extra.QUESTION_ID", 0);
    options = data.getStringArrayListExtra("intent.extra.QUESTION_LIST");
    questionIndex = data.getIntExtra("intent.extra.QUESTION_INDEX", -1);
  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "my-house/requirement/question/answer";
  }

  @Override public RequestParams buildParams() {
    JsonParams params = new JsonParams();
    params.put("question_id", questionId);
    params.put("my_options", options);
    params.put("question_index", questionIndex);
    return params;
  }
}
