/*
 * Maps a designer case from JSON: id, cover, title, labels, building and house names, area, house
 * diagram and its list of pictures. Getters expose the fields, and the labels are joined into one
 * display string.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class DesignerCaseModel implements Clearable {

  @SerializedName("case_id")
  private int mId;

  @SerializedName("case_cover")
  private String mCover;

  @SerializedName("title")
  private String mTitle;

  @SerializedName("labels")
  private List<String> mLabels;

  @SerializedName("building_name")
  private String mBuildingName;

  @SerializedName("house_name")
  private String mHouseName;

  /**
   * A missing area key leaves this at 0.
   */
  @SerializedName("area")
  private float mArea;

  @SerializedName("house_diagram")
  private String mHouseDiagram;

  @SerializedName("case_pictures")
  private List<DesignerCaseDetailModel> mDesignerCaseDetail;

  public int getId() {
    return mId;
  }

  public String getCover() {
    return mCover;
  }

  public String getTitle() {
    return mTitle;
  }

  /**
   * Prefixes each label with # and follows it with a space, so ["modern", "small"] gives "#modern
   * #small " with a trailing space; a null or empty list gives an empty string.
   */
  public String getLabelText() {
    StringBuilder builder = new StringBuilder();
    if (mLabels != null) {
      for (String label : mLabels) {
        builder.append("#").append(label).append(" ");
      }
    }
    return builder.toString();
  }

  public String getBuildingName() {
    return mBuildingName;
  }

  public String getHouseName() {
    return mHouseName;
  }

  public String getHouseDiagram() {
    return mHouseDiagram;
  }

  public float getArea() {
    return mArea;
  }

  public List<DesignerCaseDetailModel> getDesignerCaseDetail() {
    return mDesignerCaseDetail;
  }

  @Override
  public void clear() {

  }
}
