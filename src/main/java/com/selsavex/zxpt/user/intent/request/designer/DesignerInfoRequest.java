/*
 * Fetches a designer's profile with a GET on "designer-info". The designer id is read from an
 * Intent extra, and unlike the sibling requests it is handed over through addPathSegments instead
 * of being concatenated into getPath.
 */
package com.selsavex.zxpt.user.intent.request.designer;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.designer.DesignerInfoModel;

import java.util.List;

public class DesignerInfoRequest extends BaseQueryRequest<DesignerInfoModel> {

    private String designerId;

    @Override
    public void readArguments(Intent intent) {
        this.designerId = intent.getStringExtra("intent.extra.DESIGNER_ID");
    }

    @Override
    protected void addPathSegments(List<String> ids) {
        ids.add(designerId);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "designer-info";
    }
}
