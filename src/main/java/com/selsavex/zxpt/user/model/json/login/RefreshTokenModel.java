/*
 * Holds the single access token from a token refresh reply, filled by Gson from the access_token
 * key. clear() changes nothing.
 */
package com.selsavex.zxpt.user.model.json.login;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class RefreshTokenModel implements Clearable {
    @SerializedName("access_token") private String mAccessToken;

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String pAccessToken) {
        mAccessToken = pAccessToken;
    }

    @Override
    public void clear() {

    }
}
