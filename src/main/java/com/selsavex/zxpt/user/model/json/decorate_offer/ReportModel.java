/*
 * Maps one row of a decoration offer report from JSON: area, package name, total and unit price,
 * and a detail URL.
 */
package com.selsavex.zxpt.user.model.json.decorate_offer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class ReportModel implements Clearable {
  /**
   * Area and both prices stay strings as sent by the server, so callers format or parse them
   * themselves.
   */
  @SerializedName("area")
  private String mArea;

  @SerializedName("package_name")
  private String mPackageName;

  @SerializedName("total_price")
  private String mTotalPrice;

  @SerializedName("unit_price")
  private String mUnitPrice;

  @SerializedName("detail_url")
  private String mUrl;

  public String getArea() {
    return mArea;
  }

  public String getPackageName() {
    return mPackageName;
  }

  public String getTotalPrice() {
    return mTotalPrice;
  }

  public String getUnitPrice() {
    return mUnitPrice;
  }

  public String getUrl() {
    return mUrl;
  }

  @Override
  public void clear() {

  }
}
