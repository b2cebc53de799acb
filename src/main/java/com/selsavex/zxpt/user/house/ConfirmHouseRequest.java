/*
 * Confirms a house choice with a POST to house/confirm, sending one form field built from an id
 * read out of the launching Intent; readArguments has to run before buildParams so the field is
 * filled.
 */
package com.selsavex.zxpt.user.house;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class ConfirmHouseRequest extends BaseEntityRequest<EmptyModel> {

  private String communityId;

  @Override public void readArguments(Intent data) {
    communityId = data.getStringExtra("intent.extra.COMMUNITY_ID");
  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "house/confirm";
  }

  @Override public RequestParams buildParams() {
    FormParams params = new FormParams();
    // The value read as the community id goes out under the key diagram_id.
    params.put("diagram_id", communityId);
    return params;
  }
}
