/*
 * Asks the server to place a call to a designer with a GET to "user/call", passing the designer id
 * as a query parameter built from an Intent extra.
 */
package com.selsavex.zxpt.user.intent.request.designer;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.designer.DYCallModel;

public class DesignerCallRequest extends BaseEntityRequest<DYCallModel> {

    private String designerId;

    @Override
    public void readArguments(Intent intent) {
        this.designerId = intent.getStringExtra("intent.extra.DESIGNER_ID");
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // If the extra is absent the id is null, and string concatenation then writes "null" as
        // the parameter value.
        return "user/call?designerId=" + designerId;
    }

}
