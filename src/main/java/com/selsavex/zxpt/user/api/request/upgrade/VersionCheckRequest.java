/*
 * Posts a version check to user-app/version-check under the package service, whose base URL is
 * built from the main API's. readArguments decides what isShowDialog reports, and buildParams
 * sends a fixed set of identification fields.
 */
package com.selsavex.zxpt.user.api.request.upgrade;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;

public class VersionCheckRequest extends BaseEntityRequest<UpgradeModel> {

    private boolean showLoadingDialog;

    @Override
    public void readArguments(Intent intent) {
        // Defaults to true, so isShowDialog returns true when the intent lacks this extra.
        showLoadingDialog = intent.getBooleanExtra("intent.extra.IS_SHOW_LOADING_DIALOG", true);
    }

    @Override
    public boolean isShowDialog() {
        return showLoadingDialog;
    }

    /**
     * The package service, reached under the main API's base URL (the api_base_url setting).
     */
    @Override
    protected String getBaseUrl() {
        return getApiBaseUrl() + "mobile-package-app-service/";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "user-app/version-check";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // Every value here is a constant, so the same version, platform, app name and channel are
        // sent whatever build runs.
        formParams.put("version_code", String.valueOf(1));
        formParams.put("version", String.valueOf("1.0.0"));
        formParams.put("platform", "android");
        formParams.put("app_name", "userapp");
        formParams.put("channel", "yingyongbao");
        return formParams;
    }
}
