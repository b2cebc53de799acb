/*
 * Logs in by POSTing a phone number and SMS code as login_name and check_code, with no session
 * needed beforehand. On success the returned LoginModel is split over two stores.
 * AccountPreferences gets the session id, safeguard details, steward id and IM token.
 * PreferenceManager gets the access token, authorization code and login flag, which
 * TokenRefreshRequest later reads back. A failed login stores nothing.
 */
package com.selsavex.zxpt.user.api.login;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.manager.push.PushMessageManager;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.model.json.login.LoginModel;

/**
 * 验证码登录
 *
 */
public class LoginRequest extends BaseEntityRequest<LoginModel> {
    private String phoneNumber;
    private String captcha;
    
    @Override
    public void readArguments(Intent intent) {
        phoneNumber = intent.getStringExtra("intent.extra.PHONE_NUMBER");
        captcha = intent.getStringExtra("intent.extra.CAPTCHA");
    }

    /**
     * The login info is stored first. The token, session and login flag are written after it, then
     * the IM connects with the new token, and push binding is synced last, once login state is in
     * place.
     */
    @Override
    protected void onSuccess(LoginModel loginModel) {
        //保存登录信息状态
        UserManager.getInstance().updateLoginInfo(loginModel);
        //保存保险相关信息
        if (loginModel.isBindSafeguard()){
            // These values are written only when the model reports a binding. Nothing here clears
            // earlier safeguard values when it does not, and the details model is read without a
            // null check once bound.
            AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SAFEGUARD_CODE,loginModel.getSafeguardDetailsModel().getCode());
            AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SAFEGUARD_EXPIRY_DATE,loginModel.getSafeguardDetailsModel().getExpiryDate());
            AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD,true);
            AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_IS_GET_SAFEGUARD,true);
        }

        //保存对话账号相关信息
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID, loginModel.getStewardId());

        //保存sessionId
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SESSION_ID, loginModel.getSessionId());
        // The access token and authorization code form the pair that TokenRefreshRequest posts to
        // get a new token.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_ACCESS_TOKEN, loginModel.getAccessToken());
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_AUTHORIZATION_CODE, loginModel.getAuthCode());
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN, loginModel.getRongToken());
        // The login flag is set before the IM connect and push sync.
        // TokenRefreshRequest.requiresLogin reads this same flag.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
        RongCloudManager.getInstance().connect();
        //同步推送绑定状态
        PushMessageManager.getInstance().syncBindState();
    }

    /**
     * Left empty without calling super.
     */
    @Override
    protected void onFailure(RequestFailure error) {
    }
    
    @Override
    public String getMethod() {
        return "POST";
    }
    
    @Override
    protected String getPath() {
        return "mobile-login";
    }

    /**
     * No session is required because the session id is only obtained from this request's response.
     */
    @Override
    public boolean isSessionRequired() {
        return false;
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        formParams.add("login_name", phoneNumber);
        formParams.add("check_code", captcha);
        return formParams;
    }
}
