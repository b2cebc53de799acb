/*
 * Cancels a requirement label with a GET whose path ends in the label id, so id 12 yields
 * my-house/requirement/cancel/12; it builds no parameters of its own.
 */
package com.selsavex.zxpt.user.houserequirement;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class CancelRequirementRequest extends BaseEntityRequest<EmptyModel> {
  private int labelId;

  @Override public void readArguments(Intent data) {
    super.readArguments(data);

    // An absent label id becomes 0, which then appears in the path as cancel/0.
    labelId = data.getIntExtra("intent.extra.label.id", 0);
  }

  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "my-house/requirement/cancel/" + String.valueOf(labelId);
  }
}
