/*
 * Sends a GET to insurance/bind and, on success, records in AccountPreferences that a safeguard is
 * bound; failures are dropped silently. The flag it sets is the one InsuranceInfoRequest checks
 * before it stores a policy code.
 */
package com.selsavex.zxpt.user.request.insurance;

import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.model.json.EmptyModel;

/**
 * 绑定保单
 */

public class InsuranceBindRequest extends BaseEntityRequest {


    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "insurance/bind";
    }

    @Override
    protected void onFailure(RequestFailure failure) {
        // ignored
    }

    protected void saveSafeguardBound(EmptyModel result) {
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD, true);
    }

    @Override
    protected void onSuccess(Object result) {
        // The result is cast to EmptyModel only to match the signature of saveSafeguardBound,
        // which never reads it.
        saveSafeguardBound((EmptyModel) result);
    }
}
