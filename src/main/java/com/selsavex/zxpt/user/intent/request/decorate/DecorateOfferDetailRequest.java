/*
 * Asks the server for the detail of a decoration price quote by POSTing city, area and type as a
 * form to "report/price/detail". Fields are filled by readArguments from Intent extras before
 * buildParams reads them. The result is parsed as DecorateOfferDetailModel. DecorateFavorRequest
 * uses the same three keys and adds price.
 */
package com.selsavex.zxpt.user.intent.request.decorate;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.decorate_offer.DecorateOfferDetailModel;

public class DecorateOfferDetailRequest extends BaseQueryRequest<DecorateOfferDetailModel> {

    private String city;

    private float area;

    private int type;

    @Override
    public void readArguments(Intent intent) {
        this.city = intent.getStringExtra("intent.extra.CITY_NAME");
        this.area = intent.getFloatExtra("intent.extra.AREA", 0.0f);
        this.type = intent.getIntExtra("intent.extra.DECORATION_OFFER_DETAIL_TYPE", 0);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "report/price/detail";
    }

    @Override
    public RequestParams buildParams() {
        FormParams body = new FormParams();
        // Numbers go out as text: type 2 becomes "2", and area 120f becomes "120.0".
        body.put("area", String.valueOf(area));
        body.put("type", String.valueOf(type));
        body.put("city", city);
        return body;
    }
}
