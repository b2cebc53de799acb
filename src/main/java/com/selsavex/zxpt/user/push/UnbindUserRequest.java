/*
 * Removes the link between the current user and this device's push client id at the push
 * notification service. The flag is stored the other way round from binding: failure keeps it true
 * and success sets it false, so the stored value keeps tracking whether the server still links
 * them.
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

/**
 * Uses the raw ApiResponse type, so onSuccess receives a plain Object and the response body is
 * ignored.
 */
public class UnbindUserRequest extends ApiResponse {

    private String clientCid;

    @Override
    public void readArguments(Intent intent) {
        // Lets the base class read its own arguments before the client id is read.
        super.readArguments(intent);
        clientCid = intent.getStringExtra("intent.extra.GETUI_CID");
    }

    @Override
    protected String getBaseUrl() {
        return getApiBaseUrl() + "push-notification-service/";
    }

    @Override
    protected void onFailure(RequestFailure requestFailure) {
        // A failed unbind leaves the user counted as bound, so the flag stays true.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_GETUI_IS_BIND_USER, true);
    }

    @Override
    protected void onSuccess(Object o) {
        // Once the server confirms, the user is no longer bound to this device.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_GETUI_IS_BIND_USER, false);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "unbind-user";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // Needs user info that is still loaded, so this has to be built before the user data is
        // cleared; the id is turned into a string the same way as in binding.
        formParams.put("user_id", "" + UserManager.getInstance().getUserInfo().getUserId());
        formParams.put("app_id", "app_user");
        formParams.put("platform_code", "IGeTui");
        // Sends four fields; these values identify which binding to remove.
        formParams.put("platform_user_id",  clientCid);
        return formParams;
    }
}
