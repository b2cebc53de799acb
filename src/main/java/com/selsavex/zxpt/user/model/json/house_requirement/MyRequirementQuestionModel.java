/*
 * Maps one question for display: a string id, the name, the full option list under "options" and
 * the user's picks under "my_options". Despite its name, getQuestions() returns the option texts,
 * not questions.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.ArrayList;
import java.util.List;

public class MyRequirementQuestionModel implements Clearable {

  @SerializedName(value = "question_id")
  private String mQuestionId;

  @SerializedName(value = "question_name")
  private String mQuestionName;

  @SerializedName(value = "options")
  private List<String> mQuestions;

  @SerializedName(value = "my_options")
  private ArrayList<String> mMyChoose;

  public String getQuestionName() {
    return mQuestionName;
  }

  public List<String> getQuestions() {
    return mQuestions;
  }

  public ArrayList<String> getMyChoose() {
    return mMyChoose;
  }

  @Override
  public void clear() {

  }
}
