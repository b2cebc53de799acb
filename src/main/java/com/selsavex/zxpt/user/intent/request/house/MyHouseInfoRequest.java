/*
 * Reads the current user's own house records with a GET to "my-house/my-baseinfo". Unlike the
 * other house requests shown, it answers false to useCache.
 */
package com.selsavex.zxpt.user.intent.request.house;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoModel;

import java.util.List;

public class MyHouseInfoRequest extends BaseEntityRequest<List<HouseInfoModel>> {

    @Override
    public boolean useCache() {
        return false;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "my-house/my-baseinfo";
    }
}
