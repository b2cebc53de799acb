/*
 * Gets the list of house base-info records with a GET to "my-house/baseinfo". It takes no Intent
 * arguments.
 */
package com.selsavex.zxpt.user.intent.request.house;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoModel;

import java.util.List;

public class HouseInfoListRequest extends BaseQueryRequest<List<HouseInfoModel>> {
    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "my-house/baseinfo";
    }
}
