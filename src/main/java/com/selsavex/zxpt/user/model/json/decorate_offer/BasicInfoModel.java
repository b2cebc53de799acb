/*
 * Gson-filled basic info block of a decoration offer; only the price is exposed through a getter.
 */
package com.selsavex.zxpt.user.model.json.decorate_offer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class BasicInfoModel implements Clearable {

  @SerializedName("area")
  private int mArea;
  @SerializedName("city")
  private String mCity;
  @SerializedName("name")
  private String mName;
  /**
   * Price is kept as the string the server sends, not parsed into a number.
   */
  @SerializedName("price")
  private String mPrice;
  @SerializedName("type")
  private int mType;

  public String getPrice() {
    return mPrice;
  }

  @Override
  public void clear() {

  }
}
