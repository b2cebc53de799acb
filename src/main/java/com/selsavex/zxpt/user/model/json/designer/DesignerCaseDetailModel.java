/*
 * Maps one picture of a designer case from JSON, with its image URL and description; it is nested
 * in the case model's picture list.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class DesignerCaseDetailModel implements Clearable {

  @SerializedName("img_url")
  private String mImgURL;

  @SerializedName("description")
  private String mDescription;

  public String getImgURL() {
    return mImgURL;
  }

  public String getDescription() {
    return mDescription;
  }

  @Override
  public void clear() {

  }
}
