/*
 * Maps a designer's evaluation summary, a double score and an int count, from JSON; both default
 * to 0 when their keys are absent.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;

public class EvaluateModel {

  @SerializedName("score")
  private double mScore;

  @SerializedName("count")
  private int mCount;

  public double getScore() {
    return mScore;
  }

  public int getCount() {
    return mCount;
  }
}
