/*
 * Posts to my-house/send/requirement and expects a SendMsgToDesignerModel in reply; it takes
 * nothing from the Intent.
 */
package com.selsavex.zxpt.user.houserequirement;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.house_requirement.SendMsgToDesignerModel;

public class SendRequirementRequest extends BaseEntityRequest<SendMsgToDesignerModel> {
  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "my-house/send/requirement";
  }

  @Override public RequestParams buildParams() {
    // An empty FormParams means the request carries no fields of its own.
    return new FormParams();
  }
}
