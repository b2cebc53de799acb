/*
 * Trades the stored access token and authorization code for a new access token. The new token is
 * written back under the same preference key, so the next refresh sends it.
 */
package com.selsavex.zxpt.user.api.login;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.login.RefreshTokenModel;

public class TokenRefreshRequest extends ApiResponse<RefreshTokenModel> {
    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "access-token/refresh";
    }

    @Override
    protected void onSuccess(RefreshTokenModel model) {
        super.onSuccess(model);
        // 刷新access token
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_ACCESS_TOKEN, model.getAccessToken());
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // Both values are read when the params are built, not when the request object is made, so
        // they reflect whatever was last stored by login or by an earlier refresh.
        String accessToken = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_ACCESS_TOKEN);
        String authorizationCode = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_AUTHORIZATION_CODE);
        formParams.add("access_token", accessToken);
        formParams.add("authorization_code", authorizationCode);
        return formParams;
    }

    /**
     * The answer comes from the stored flag at call time, so it changes after login or logout
     * without rebuilding the request.
     */
    @Override
    protected boolean requiresLogin(){
        return  PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
    }
}
