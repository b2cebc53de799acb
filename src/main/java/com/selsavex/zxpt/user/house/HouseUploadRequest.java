/*
 * Uploads a house description with a POST to house/upload. readArguments copies five values from
 * the launching Intent into fields, and buildParams turns them into form fields, so the two must
 * be called in that order. The region and community name use the same extras and field names as
 * the house list request.
 */
package com.selsavex.zxpt.user.house;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class HouseUploadRequest extends BaseEntityRequest<EmptyModel> {

  private String region;
  private String communityName;
  private float area;
  private String houseType;
  private String imageUrl;

  @Override public void readArguments(Intent data) {
    region = data.getStringExtra("intent.extra.REGION");
    communityName = data.getStringExtra("intent.extra.COMMUNITY_NAME");
    area = data.getFloatExtra("intent.extra.AREA", 0);
    houseType = data.getStringExtra("intent.extra.HOUSE_TYPE");
    imageUrl =
        data.getStringExtra("intent.extra.IMAGE_URL");
  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "house/upload";
  }

  @Override public RequestParams buildParams() {
    FormParams params = new FormParams();
    params.put("city", region);
    params.put("house_name", communityName);
    // The area defaults to 0 when its extra is absent and is sent through String.valueOf, so 0
    // becomes "0.0" and 89.5 becomes "89.5".
    params.put("building_area", String.valueOf(area));
    params.put("house_type", houseType);
    params.put("house_diagram", imageUrl);
    return params;
  }
}
