/*
 * Fetches safeguard details with a GET to insurance/info and copies the code and expiry date into
 * AccountPreferences once, after binding; failures are ignored.
 */
package com.selsavex.zxpt.user.request.insurance;

import android.text.TextUtils;

import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.model.json.safeguard.SafeguardDetailsModel;

/**
 * 获取保险详情信息
 */

public class InsuranceInfoRequest extends BaseQueryRequest<SafeguardDetailsModel> {


    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "insurance/info";
    }

    @Override
    protected void onFailure(RequestFailure failure) {
        // ignored
    }

    @Override
    protected void saveResult(SafeguardDetailsModel result) {
        // Writes only when the bound flag is true and no code is stored yet, since
        // TextUtils.isEmpty counts both null and empty as unset. For example, the first fetch
        // after InsuranceBindRequest sets the flag fills both keys, and later fetches leave them
        // as they are.
        if (AccountPreferences.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD)
                && TextUtils.isEmpty(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_SAFEGUARD_CODE))) {
            AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SAFEGUARD_CODE, result.getCode());
            AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SAFEGUARD_EXPIRY_DATE, result.getExpiryDate());
        }
    }


}
