/*
 * Fetches a RequirementsLabelModel with a plain GET to my-house/requirement/label, taking no
 * Intent arguments and adding no parameters of its own.
 */
package com.selsavex.zxpt.user.houserequirement;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementsLabelModel;

public class RequirementLabelRequest extends BaseQueryRequest<RequirementsLabelModel> {
  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "my-house/requirement/label";
  }
}
