/*
 * Maps the RongCloud chat identity of a designer from JSON: user id, name, portrait URL, user type
 * and title, all kept as strings and read through getters.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class DesignerRongCloudModel implements Clearable {

  @SerializedName("rong_user_id")
  private String mId;

  @SerializedName("rong_user_name")
  private String mName;

  @SerializedName("rong_user_portrait")
  private String mIconUrl;

  /**
   * The type is the raw string sent by the server; no values are checked here.
   */
  @SerializedName("rong_user_type")
  private String mType;

  @SerializedName("user_title")
  private String mDesignerTitle;

  public String getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public String getIconUrl() {
    return mIconUrl;
  }

  public String getType() {
    return mType;
  }

  public String getDesignerTitle() {
    return mDesignerTitle;
  }

  @Override
  public void clear() {

  }
}
