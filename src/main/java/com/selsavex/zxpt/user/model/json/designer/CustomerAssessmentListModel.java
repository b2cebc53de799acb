/*
 * Maps a single customer assessment from JSON: the customer's avatar URL, name, labels, location,
 * date, area, type, score and comment, each read through a getter.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.ArrayList;

public class CustomerAssessmentListModel implements Clearable {

  @SerializedName("head_img")
  private String mImgURL;

  @SerializedName("customer_name")
  private String mName;

  /**
   * Gson builds this as a list of label strings; it stays null when the key is absent.
   */
  @SerializedName("labels")
  private ArrayList<String> mLabelList;

  @SerializedName("city")
  private String mCity;

  @SerializedName("district")
  private String mDistrict;

  /**
   * The date is kept as the raw string from the server.
   */
  @SerializedName("op_date")
  private String mDate;

  /**
   * Area and score are floats, so a missing key leaves them at 0 rather than null.
   */
  @SerializedName("area")
  private float mArea;

  @SerializedName("op_type")
  private String mType;

  @SerializedName("score")
  private float mScore;

  @SerializedName("comment")
  private String mComment;

  public String getImgURL() {
    return mImgURL;
  }

  public String getName() {
    return mName;
  }

  public ArrayList<String> getLabelList() {
    return mLabelList;
  }

  public String getCity() {
    return mCity;
  }

  public String getDistrict() {
    return mDistrict;
  }

  public String getDate() {
    return mDate;
  }

  public float getArea() {
    return mArea;
  }

  public String getType() {
    return mType;
  }

  public float getScore() {
    return mScore;
  }

  public String getComment() {
    return mComment;
  }

  @Override
  public void clear() {

  }
}
