/*
 * Fetches a HomepageModel with a GET to homepage/info, adding no parameters of its own; both its
 * success and failure hooks do nothing here.
 */
package com.selsavex.zxpt.user.homepage;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.model.json.homepage.HomepageModel;

public class HomepageRequest extends BaseQueryRequest<HomepageModel> {

  @Override protected void onSuccess(HomepageModel homepageModel) {

  }

  @Override protected void onFailure(RequestFailure requestFailure) {

  }

  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "homepage/info";
  }
}
