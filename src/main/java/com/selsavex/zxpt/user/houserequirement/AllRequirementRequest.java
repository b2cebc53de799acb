/*
 * Fetches a MyHouseRequirementModel with a plain GET to my-house/all-requirement, taking no Intent
 * arguments and adding no parameters of its own.
 */
package com.selsavex.zxpt.user.houserequirement;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.house_requirement.MyHouseRequirementModel;

public class AllRequirementRequest extends BaseQueryRequest<MyHouseRequirementModel> {
  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "my-house/all-requirement";
  }
}
