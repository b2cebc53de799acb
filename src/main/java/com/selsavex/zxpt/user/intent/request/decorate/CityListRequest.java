/*
 * Fetches the city list with a GET to "city/list", typed so the response is read as an ArrayList
 * of CityListModel; the class only supplies the method and path, and adds no parameters of its
 * own.
 */
package com.selsavex.zxpt.user.intent.request.decorate;

import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.decorate_offer.CityListModel;

import java.util.ArrayList;

public class CityListRequest extends BaseQueryRequest<ArrayList<CityListModel>> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected void onSuccess(ArrayList<CityListModel> data) {

    }

    @Override
    protected void onFailure(RequestFailure requestFailure) {

    }

    @Override
    protected String getPath() {
        return "city/list";
    }

}
