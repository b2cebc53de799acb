/*
 * Looks up house types with a POST to house/list, expecting a list of HouseTypeModel in reply; the
 * region and community name come from the launching Intent and are sent as the form fields city
 * and house_name.
 */
package com.selsavex.zxpt.user.house;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.house_type.HouseTypeModel;

import java.util.ArrayList;

public class HouseListRequest
    extends BaseQueryRequest<ArrayList<HouseTypeModel>> {

  private String region;
  private String communityName;

  /**
   * Both fields stay null when their extras are missing, and buildParams then passes those nulls
   * on.
   */
  @Override public void readArguments(Intent data) {
    region = data.getStringExtra("intent.extra.REGION");
    communityName = data.getStringExtra("intent.extra.COMMUNITY_NAME");
  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "house/list";
  }

  @Override public RequestParams buildParams() {
    FormParams params = new FormParams();
    params.put("city", region);
    params.put("house_name", communityName);
    return params;
  }
}
