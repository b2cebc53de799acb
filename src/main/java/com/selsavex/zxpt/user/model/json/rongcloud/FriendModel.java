/*
 * Contact person parsed from JSON with a RongCloud user id, name and portrait URL, convertible to
 * a RongCloud UserInfo. getIcon and getName forward to the portrait and user name fields, and the
 * setters let SvrUserInfoModel fill an instance by hand.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.rong.imlib.model.UserInfo;

/**
 * FriendModel 通讯录中人相关
 */

public class FriendModel extends BaseContactModel {

    @SerializedName("rong_user_id")
    private String mRongUserId;

    @SerializedName("user_name")
    private String mUserName;

    /**
     * The key must match the JSON exactly, so its spelling cannot be corrected here without losing
     * the portrait.
     */
    @SerializedName("user_protrait")
    private String mUserPortrait;

    public FriendModel() {
    }

    /**
     * Builds the icon Uri only from a non-empty portrait string, then returns null when the user
     * id is null or empty; a missing name is passed through as is.
     */
    public UserInfo convert() {
        Uri icon = null;
        if (!TextUtils.isEmpty(getIcon())) {
            icon = Uri.parse(getIcon());
        }
        if (!TextUtils.isEmpty(getRongUserId())) {
            return new UserInfo(getRongUserId(), getName(), icon);
        } else {
            return null;
        }

    }

    @Override
    public String getIcon() {
        return getUserPortrait();
    }

    @Override
    public String getName() {
        return getUserName();
    }

    public String getRongUserId() {
        return mRongUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserPortrait() {
        return mUserPortrait;
    }

    public void setRongUserId(String rongUserId) {
        mRongUserId = rongUserId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserPortrait(String userPortrait) {
        mUserPortrait = userPortrait;
    }

    @Override
    public String toString() {
        return "FriendModel{" +
                "mRongUserId='" + mRongUserId + '\'' +
                ", mUserName='" + mUserName + '\'' +
                ", mUserPortrait='" + mUserPortrait + '\'' +
                '}';
    }

    @Override
    public void clear() {

    }
}
