/*
 * Maps a JSON city entry (id and name) and shows its name through a getter, toString and picker
 * text.
 */
package com.selsavex.zxpt.user.model.json.decorate_offer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class CityListModel implements Clearable {

  @SerializedName("city_id")
  private int mCityId;

  @SerializedName("city_name")
  private String mCityName;

  public int getCityId() {
    return mCityId;
  }

  public String getCityName() {
    return mCityName;
  }

  public void setCityName(String cityName) {
    mCityName = cityName;
  }

  @Override
  public void clear() {

  }

  /**
   * Lists that render items by toString show the city name; a null name makes this return null.
   */
  @Override
  public String toString() {
    return getCityName();
  }

  public String getPickerViewText() {
    return mCityName;
  }
}
