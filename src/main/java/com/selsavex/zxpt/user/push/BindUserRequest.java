/*
 * Binds the logged-in user's id to this device's push client id at the push notification service
 * and stores whether it worked in the PREF_GETUI_IS_BIND_USER preference. Its parameters combine
 * the client id from the Intent with the user id from UserManager, so user info must already be
 * loaded when buildParams runs.
 */
package com.selsavex.zxpt.user.push;

import android.content.Intent;

import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.model.json.EmptyModel;

/**
 * 绑定用户到设备
 */
public class BindUserRequest extends ApiResponse<EmptyModel> {

    /**
     * Push client id read from the Intent; null if absent.
     */
    private String clientCid;

    @Override
    public void readArguments(Intent intent) {
        clientCid = intent.getStringExtra("intent.extra.GETUI_CID");
    }

    @Override
    protected void onFailure(RequestFailure requestFailure) {
        // Stores false so later code that checks the flag sees the user as not bound.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_GETUI_IS_BIND_USER, false);
    }

    @Override
    protected void onSuccess(EmptyModel emptyModel) {
        // The base success handling runs before the bound flag is stored.
        super.onSuccess(emptyModel);
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_GETUI_IS_BIND_USER, true);
    }

    @Override
    protected String getBaseUrl() {
        // Shares the push service prefix with the device and unbind requests.
        return getApiBaseUrl() + "push-notification-service/";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "bind-user";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        formParams.put("platform_user_id", clientCid);
        // Dereferences getUserInfo() directly, so it must not be null here; a user id of 1024 is
        // sent as "1024".
        formParams.put("user_id", "" + UserManager.getInstance().getUserInfo().getUserId());
        formParams.put("app_id", "app_user");
        formParams.put("platform_code", "IGeTui");
        formParams.put("app_channel", "bls");
        return formParams;
    }
}
