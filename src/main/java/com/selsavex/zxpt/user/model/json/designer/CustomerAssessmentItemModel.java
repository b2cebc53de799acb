/*
 * Maps one scored entry of a customer assessment from JSON; the title is read from the op_type
 * key.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class CustomerAssessmentItemModel implements Clearable {

  @SerializedName("op_type")
  private String mTitle;

  @SerializedName("score")
  private float mScore;

  public String getTitle() {
    return mTitle;
  }

  public float getScore() {
    return mScore;
  }

  @Override
  public void clear() {

  }
}
