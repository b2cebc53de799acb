/*
 * Fetches the messaging token with a GET to rong-cloud/token and, after the base saveResult,
 * stores it in AccountPreferences under the same key RongCloudRegisterTokenRequest uses, so the
 * latest successful call of either one wins.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudKeyModel;

/**
 * 获取融云token
 */

public class RongCloudTokenRequest extends ApiResponse<RongCloudKeyModel> {

    @Override
    protected void saveResult(RongCloudKeyModel result) {
        super.saveResult(result);
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN, result.getToken());
    }

    @Override
    protected boolean requiresLogin() {
        // Reports login as required exactly when the stored login flag is true.
        return PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "rong-cloud/token";
    }
}
