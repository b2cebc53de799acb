/*
 * Fetches a first messaging token with a GET to rong-cloud/register_token and stores it under the
 * same preference key that RongCloudTokenRequest writes. Its requiresLogin is the inverse of
 * RongCloudTokenRequest's, so for any value of the login flag exactly one of the two reports that
 * login is required.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudKeyModel;

/**
 * 获取融云的第一次Token接口
 */
public class RongCloudRegisterTokenRequest extends ApiResponse<RongCloudKeyModel> {
    @Override
    protected void onFailure(RequestFailure failure) {
        super.onFailure(failure);
    }

    @Override
    protected void saveResult(RongCloudKeyModel result) {
        super.saveResult(result);
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN, result.getToken());
    }

    @Override
    protected boolean requiresLogin() {
        // Reports login as required exactly when the login flag stored in PreferenceManager is
        // false.
        return !PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "rong-cloud/register_token";
    }
}
