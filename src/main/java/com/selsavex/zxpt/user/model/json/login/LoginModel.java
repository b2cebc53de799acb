/*
 * Holds the login reply read from JSON by Gson, carrying tokens, names, ids and a nested insurance
 * object. clear() and isBindSafeguard() both reach that nested object through its getter and check
 * it for null first, because Gson leaves it null when the key is missing. The other members only
 * read or replace single fields.
 */
package com.selsavex.zxpt.user.model.json.login;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.model.json.safeguard.SafeguardDetailsModel;

public class LoginModel implements Clearable {

    @SerializedName("access_token") private String mAccessToken;
    @SerializedName("authorization_code") private String mAuthCode;
    @SerializedName("login_name") private String mLoginName;
    @SerializedName("rong_cloud_token") private String mRongToken;
    @SerializedName("steward_rong_user_id") private String mStewardId;
    @SerializedName("rong_user_id") private String mRongCloudUserId;
    @SerializedName("qopen_sessionid") private String mSessionId;
    /**
     * This is a primitive int, so a missing user_id key leaves it at 0 rather than null.
     */
    @SerializedName("user_id") private int mUserId;
    /**
     * Nested object parsed from the insurance key, which may be null.
     */
    @SerializedName("insurance") private SafeguardDetailsModel mSafeguardDetailsModel;

    /**
     * Passes the clear on to the nested insurance model. The string fields and the user id keep
     * their values.
     */
    @Override public void clear() {
        if (getSafeguardDetailsModel() != null)
            getSafeguardDetailsModel().clear();
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public String getLoginName() {
        return mLoginName;
    }

    public String getRongCloudUserId() {
        return mRongCloudUserId;
    }

    public String getRongToken() {
        return mRongToken;
    }

    public SafeguardDetailsModel getSafeguardDetailsModel() {
        return mSafeguardDetailsModel;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getStewardId() {
        return mStewardId;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setAccessToken(String pAccessToken) {
        mAccessToken = pAccessToken;
    }

    public void setAuthCode(String pAuthCode) {
        mAuthCode = pAuthCode;
    }

    public void setLoginName(String pLoginName) {
        mLoginName = pLoginName;
    }

    public void setRongCloudUserId(String pRongCloudUserId) {
        mRongCloudUserId = pRongCloudUserId;
    }

    public void setRongToken(String pRongToken) {
        mRongToken = pRongToken;
    }

    public void setSafeguardDetailsModel(SafeguardDetailsModel pSafeguardDetailsModel) {
        mSafeguardDetailsModel = pSafeguardDetailsModel;
    }

    public void setSessionId(String pSessionId) {
        mSessionId = pSessionId;
    }

    public void setStewardId(String pStewardId) {
        mStewardId = pStewardId;
    }

    public void setUserId(int pUserId) {
        mUserId = pUserId;
    }

    /**
     * Returns true only when the insurance object is present and its own isBind() returns true.
     * With no insurance object it returns false without calling into it.
     */
    public boolean isBindSafeguard() {
        return getSafeguardDetailsModel() != null && getSafeguardDetailsModel().isBind();
    }
}
