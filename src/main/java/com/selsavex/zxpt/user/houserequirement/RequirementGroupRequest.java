/*
 * Fetches a HomeRequirementsModel with a plain GET to my-house/requirement/group, taking no Intent
 * arguments and adding no parameters of its own.
 */
package com.selsavex.zxpt.user.houserequirement;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.house_requirement.HomeRequirementsModel;

public class RequirementGroupRequest extends BaseQueryRequest<HomeRequirementsModel> {
  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "my-house/requirement/group";
  }
}
