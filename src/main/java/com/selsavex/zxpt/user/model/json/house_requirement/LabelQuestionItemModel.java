/*
 * Holds one question with its id, name and list of LabelOptionItemModel answers read from
 * "option_list".
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;
import java.util.List;

public class LabelQuestionItemModel implements Clearable, Serializable {

  @SerializedName(value = "question_id")
  private int mQuestionId;

  @SerializedName(value = "question_name")
  private String mQuestionName;

  @SerializedName(value = "option_list")
  private List<LabelOptionItemModel> mOptionList;

  public List<LabelOptionItemModel> getOptionList() {
    return mOptionList;
  }

  public int getQuestionId() {
    return mQuestionId;
  }

  public String getQuestionName() {
    return mQuestionName;
  }

  @Override
  public void clear() {
    // The list is null when the JSON had no "option_list"; clear() empties the same list that
    // getOptionList() returns, so callers holding it see it empty too.
    if (mOptionList != null) {
      mOptionList.clear();
    }

  }
}
