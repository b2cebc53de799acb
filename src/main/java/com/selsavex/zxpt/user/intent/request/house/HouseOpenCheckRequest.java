/*
 * Checks with a GET to "my-house/check" whether the user's house feature is open, reading the
 * reply as IsOpenMyHouseModel.
 */
package com.selsavex.zxpt.user.intent.request.house;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.discover.IsOpenMyHouseModel;

public class HouseOpenCheckRequest extends BaseQueryRequest<IsOpenMyHouseModel> {
    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "my-house/check";
    }
}
