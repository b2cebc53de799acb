/*
 * Maps a customer assessment summary from JSON: an overall score, the list of individual
 * assessments and the list of scored items, each read through a getter.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class CustomerAssessmentModel implements Clearable {

  /**
   * A missing score key leaves this at 0.
   */
  @SerializedName("score")
  private float mScore;

  @SerializedName("evaluate_list")
  private List<CustomerAssessmentListModel> mAssessmentList;

  @SerializedName("evaluate_group")
  private List<CustomerAssessmentItemModel> mItemList;

  public float getScore() {
    return mScore;
  }

  public List<CustomerAssessmentListModel> getAssessmentList() {
    return mAssessmentList;
  }

  public List<CustomerAssessmentItemModel> getItemList() {
    return mItemList;
  }

  @Override
  public void clear() {

  }
}
