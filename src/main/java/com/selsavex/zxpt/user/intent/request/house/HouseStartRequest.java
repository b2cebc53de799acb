/*
 * Starts the user's house record by POSTing a JSON string from the launching Intent to
 * "my-house/start". readArguments stores the string, buildParams wraps it in a JsonBody as is, and
 * a successful reply triggers a DismissEvent on the event bus.
 */
package com.selsavex.zxpt.user.intent.request.house;

import android.content.Intent;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.api.params.JsonBody;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class HouseStartRequest extends BaseEntityRequest<EmptyModel> {

    private String openHouseJson;

    @Override
    public void readArguments(Intent intent) {
        this.openHouseJson = intent.getStringExtra("intent.extra.OPEN_HOUSE_JSON");
    }

    @Override
    protected void onSuccess(EmptyModel data) {
        super.onSuccess(data);
        EventBusHelper.post(new DismissEvent());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "my-house/start";
    }

    @Override
    public RequestParams buildParams() {
        JsonBody body = new JsonBody();
        // The JSON text is passed through unchanged; it is neither built nor checked in this
        // class.
        body.setJson(openHouseJson);
        return body;
    }
}
