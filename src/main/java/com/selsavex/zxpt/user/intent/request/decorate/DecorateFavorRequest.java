/*
 * Posts a decoration price quote to "report/price/favor" as a form. readArguments copies city,
 * area, type and price out of the launching Intent, and buildParams turns them into form fields,
 * so it has to run first. The response is read as EmptyModel.
 */
package com.selsavex.zxpt.user.intent.request.decorate;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class DecorateFavorRequest extends BaseEntityRequest<EmptyModel> {

    private String city;

    private float area;

    private int type;

    private float price;

    @Override
    public void readArguments(Intent intent) {
        // getStringExtra yields null when the extra is absent, while the numeric reads below fall
        // back to 0 or 0.0f.
        this.city = intent.getStringExtra("intent.extra.CITY_NAME");
        this.area = intent.getFloatExtra("intent.extra.AREA", 0.0f);
        this.type = intent.getIntExtra("intent.extra.DECORATION_OFFER_DETAIL_TYPE", 0);
        this.price = intent.getFloatExtra("intent.extra.DECORATION_OFFER_DETAIL_PRICE", 0.0f);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "report/price/favor";
    }

    @Override
    public RequestParams buildParams() {
        FormParams body = new FormParams();
        // String.valueOf on a float keeps the decimal form: an area of 89.5f is sent as "89.5",
        // and a missing area as "0.0".
        body.put("area", String.valueOf(area));
        body.put("type", String.valueOf(type));
        body.put("city", city);
        body.put("price", String.valueOf(price));
        return body;
    }

}
