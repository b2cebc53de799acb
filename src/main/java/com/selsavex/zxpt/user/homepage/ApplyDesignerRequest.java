/*
 * Sends a designer application as a POST to apply/designer, carrying one form field of text taken
 * from the launching Intent; readArguments has to run before buildParams, and a successful reply
 * is ignored.
 */
package com.selsavex.zxpt.user.homepage;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class ApplyDesignerRequest extends BaseEntityRequest<EmptyModel> {
  private String content;

  @Override protected void onSuccess(EmptyModel emptyModel) {

  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "apply/designer";
  }

  @Override public void readArguments(Intent data) {
    // The field stays null if the Intent lacks this extra, and buildParams then puts that null
    // under content.
    content = data.getStringExtra("intent.action_APPLY_DESIGNER_CONTENT");
  }

  @Override public RequestParams buildParams() {
    FormParams params = new FormParams();
    params.put("content", content);
    return params;
  }
}
