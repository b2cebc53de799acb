/*
 * Posts a house-assistant submission to house/assistant, with an empty model as the expected
 * result. readArguments has to run before buildParams, because it copies the city, community name,
 * designer type and designer id from the intent's extras into the fields that buildParams then
 * sends as form fields.
 */
package com.selsavex.zxpt.user.api.request.house;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class HouseAssistantRequest extends BaseEntityRequest<EmptyModel> {

    private String city;
    private String houseName;
    private String designerType;
    private String designerId;

    @Override
    public void readArguments(Intent intent) {
        // getStringExtra yields null for any extra the intent lacks, so a missing key leaves its
        // field null.
        city = intent.getStringExtra("intent.extra.CITY_NAME");
        houseName = intent.getStringExtra("intent.extra.COMMUNITY_NAME");
        designerType = intent.getStringExtra("intent.extra.DESIGNER_TYPE");
        designerId = intent.getStringExtra("intent.extra.DESIGNER_ID");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "house/assistant";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        formParams.put("city", city);
        formParams.put("house_name", houseName);
        formParams.put("rong_user_type", designerType);
        formParams.put("rong_user_id", designerId);
        return formParams;
    }
}
