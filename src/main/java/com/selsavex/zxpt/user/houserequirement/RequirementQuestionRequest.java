/*
 * Fetches one requirement question with a GET whose path is built in two parts: getPath gives the
 * base and addPathSegments appends to it, so readArguments must set the id before the segments are
 * built.
 */
package com.selsavex.zxpt.user.houserequirement;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementQuestionModel;

import java.util.List;

public class RequirementQuestionRequest extends BaseQueryRequest<RequirementQuestionModel> {
  private int questionId;

  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "my-house";
  }

  @Override public void readArguments(Intent data) {
    questionId = data.getIntExtra("intent.extra.QUESTION_ID", 0);
  }

  // Extends the base path to my-house/requirement/question/{questionId}
  @Override protected void addPathSegments(List<String> segments) {
    segments.add("requirement");
    segments.add("question");
    // With id 9 the appended segments are requirement, question and 9; an absent id gives 0 as the
    // last segment.
    segments.add(String.valueOf(questionId));
  }
}
