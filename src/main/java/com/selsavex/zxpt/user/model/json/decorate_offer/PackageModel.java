/*
 * Maps one package entry from JSON to its name and detail page URL, both read only through
 * getters.
 */
package com.selsavex.zxpt.user.model.json.decorate_offer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class PackageModel implements Clearable {

  @SerializedName("package_name")
  private String mName;

  @SerializedName("detail_url")
  private String mUrl;

  public String getName() {
    return mName;
  }

  public String getUrl() {
    return mUrl;
  }

  @Override
  public void clear() {

  }
}
