/*
 * Registers this device's push client id with the push notification service and records whether it
 * succeeded in shared preferences. On success it also starts user binding if someone is logged in,
 * so device binding and user binding run in that order. The request goes to the push service's
 * base URL with a fixed set of form fields.
 */
package com.selsavex.zxpt.user.push;

import android.content.Intent;

import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.push.PushMessageManager;
import com.selsavex.zxpt.user.model.json.EmptyModel;

/**
 * 更新设备信息
 */
public class BindDeviceRequest extends ApiResponse<EmptyModel> {

    /**
     * Push client id from the Intent; null if the extra is missing.
     */
    private String clientCid;

    @Override
    public void readArguments(Intent intent) {
        clientCid = intent.getStringExtra("intent.extra.GETUI_CID");
    }

    @Override
    protected void onFailure(RequestFailure requestFailure) {
        // Stores false so later code that checks the flag sees the device as not bound.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_GETUI_IS_BIND_DEVICE, false);
    }

    @Override
    protected void onSuccess(EmptyModel emptyModel) {
        // The flag is set before bindUser runs.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_GETUI_IS_BIND_DEVICE, true);
        // 先bindDevice才能bindUser
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            // A logged-out user has nothing to bind, so only the device flag is updated in that
            // case.
            PushMessageManager.getInstance().bindUser();
        }
    }

    @Override
    protected String getBaseUrl() {
        // Adds the service prefix to the shared API base, so the path "bind-device" resolves under
        // it.
        return getApiBaseUrl() + "push-notification-service/";
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "bind-device";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // Only the client id varies; the other four fields are fixed for this app.
        formParams.put("device_type", "android");
        formParams.put("app_id", "app_user");
        formParams.put("platform_code", "IGeTui");
        formParams.put("app_channel", "bls");
        formParams.put("platform_user_id", clientCid);
        return formParams;
    }
}
