/*
 * Requests the decoration price list for a city and floor area, POSTing a form to "report/price".
 * The result is read as a list of DecorateOfferModel. readArguments fills cityId, area and
 * cityName from the Intent, and buildParams copies them into form fields.
 */
package com.selsavex.zxpt.user.intent.request.decorate;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.decorate_offer.DecorateOfferModel;

import java.util.ArrayList;

public class DecorateOfferRequest extends BaseQueryRequest<ArrayList<DecorateOfferModel>> {

    private int cityId;

    private float area;

    private String cityName;

    @Override
    public void readArguments(Intent intent) {
        // A missing city id extra becomes 0 here, so 0 is what goes out as city_id.
        this.cityId = intent.getIntExtra("intent.extra.CITY_ID", 0);
        this.area = intent.getFloatExtra("intent.extra.AREA", 0.0f);
        this.cityName = intent.getStringExtra("intent.extra.CITY_NAME");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "report/price";
    }

    @Override
    public RequestParams buildParams() {
        FormParams body = new FormParams();
        body.put("area", String.valueOf(area));
        // These keys differ from the detail request: the city is sent both as a numeric "city_id"
        // and as a "city_name", instead of one "city" field.
        body.put("city_id", String.valueOf(cityId));
        body.put("city_name", cityName);
        return body;
    }

}
