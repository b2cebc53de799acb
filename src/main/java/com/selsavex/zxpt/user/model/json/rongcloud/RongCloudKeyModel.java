/*
 * Holds the token string read from JSON for connecting to RongCloud; clear() does not reset it.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * 用于融云连接所需的Key
 */

public class RongCloudKeyModel implements Clearable {
    @SerializedName("token")
    private String mToken;

    public String getToken() {
        return mToken;
    }

    @Override
    public void clear() {

    }
}
