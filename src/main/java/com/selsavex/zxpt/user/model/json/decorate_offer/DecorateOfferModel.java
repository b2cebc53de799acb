package com.selsavex.zxpt.user.model.json.decorate_offer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * One package price of an estimate (the list reply of report/price). Area, city and type are the
 * three values the estimate detail is opened with; the names follow report_basic_info of the
 * detail.
 */
public class DecorateOfferModel implements Clearable {

  @SerializedName("name")
  private String mName;
  @SerializedName("price")
  private String mPrice;
  @SerializedName("description")
  private String mDescription;
  /**
   * 1, 2 or 3: the package, which picks the item's icon.
   */
  @SerializedName("type")
  private int mType;
  @SerializedName("area")
  private float mArea;
  @SerializedName("city")
  private String mCity;

  public String getName() {
    return mName;
  }

  public String getPrice() {
    return mPrice;
  }

  public String getDescription() {
    return mDescription;
  }

  public int getType() {
    return mType;
  }

  public float getArea() {
    return mArea;
  }

  public String getCity() {
    return mCity;
  }

  @Override
  public void clear() {

  }
}
