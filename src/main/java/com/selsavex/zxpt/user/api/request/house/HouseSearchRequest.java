/*
 * Searches house type images with a POST to house/search, typed as a list of
 * SearchHouseTypeImageModel. readArguments copies the keyword and region extras, and buildParams
 * sends them as the keyword and city form fields.
 */
package com.selsavex.zxpt.user.api.request.house;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.search.SearchHouseTypeImageModel;

import java.util.ArrayList;

public class HouseSearchRequest extends BaseQueryRequest<ArrayList<SearchHouseTypeImageModel>> {

    private String region;
    private String keyword;

    @Override
    public void readArguments(Intent intent) {
        keyword = intent.getStringExtra("intent.extra.SEARCH_KEYWORD");
        region = intent.getStringExtra("intent.extra.REGION");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "house/search";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // The region extra is sent under the city key; an absent extra leaves it null.
        formParams.put("city", region);
        formParams.put("keyword", keyword);
        return formParams;
    }
}
