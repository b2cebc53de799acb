/*
 * Maps a short case entry in a designer profile from JSON: the case id and its cover image URL.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class DesignerInfoCaseListModel implements Clearable {

  @SerializedName("case_id")
  private int mCaseId;
  @SerializedName("case_cover")
  private String mImgURL;

  public int getCaseId() {
    return mCaseId;
  }

  public String getImgURL() {
    return mImgURL;
  }

  @Override
  public void clear() {
  }
}
