/*
 * Posts a form with a single city field to the exhibition-hall/info endpoint and expects an
 * OfflineExperienceModel back; readArguments must run before buildParams, because the city comes
 * from the launching Intent.
 */
package com.selsavex.zxpt.user.request.exhibition;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.offline_experience.OfflineExperienceModel;

/**
 * 获取展馆信息
 */

public class ExhibitionHallInfoRequest extends BaseQueryRequest<OfflineExperienceModel> {

    private String cityName;

    @Override
    public void readArguments(Intent intent) {
        cityName = intent.getStringExtra("intent.extra.CITY_NAME");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "exhibition-hall/info";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // A missing extra leaves cityName null, and that null is what gets put under city.
        formParams.put("city", cityName);
        return formParams;
    }
}
