/*
 * Posts a service message as form fields: two account ids come from AccountPreferences, and the
 * service key and type come from the Intent.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.model.json.EmptyModel;

/**
 * 推送会话消息
 */
public class RongCloudServiceMessageRequest extends BaseEntityRequest<EmptyModel> {

    private String rongUserId;
    private String stewardUserId;
    private String serviceKey;
    private String serviceType;

    @Override
    public void readArguments(Intent intent) {
        // Both ids are read from preferences when readArguments runs, not when the request is
        // sent, so this instance keeps the values it read even if the preferences change later.
        stewardUserId = AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID);
        rongUserId = AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_USER_ID);
        serviceKey = intent.getStringExtra("intent.extra.RONG_CLOUD_SERVICE_KEY");
        serviceType = intent.getStringExtra("intent.extra.RONG_CLOUD_SERVICE_TYPE");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "rong-cloud/service/message";
    }

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        // The steward id goes under rong_gj_user_id and the user's own id under rong_user_id; any
        // missing value is put as null.
        formParams.put("rong_gj_user_id", stewardUserId);
        formParams.put("rong_user_id", rongUserId);
        formParams.put("service_key", serviceKey);
        formParams.put("service_type", serviceType);
        return formParams;
    }

    @Override
    public boolean isRetryEnabled() {
        return false;
    }
}
