/*
 * Contact group parsed from JSON with an id and name, convertible to the RongCloud Group type. The
 * name reported to the base type is the group name, and the icon is always an empty string.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.rong.imlib.model.Group;

/**
 * FriendGroupModel 通讯录中 群组相关
 */

public class FriendGroupModel extends BaseContactModel {

    @SerializedName("group_id")
    private String mGroupId;

    @SerializedName("group_name")
    private String mGroupName;

    public FriendGroupModel() {
    }

    /**
     * Returns null when the name or id is null or empty. Because getIcon returns an empty string,
     * icon stays null, so the built Group has no portrait.
     */
    public Group convert() {
        if (TextUtils.isEmpty(getName()) || TextUtils.isEmpty(getGroupId())) {
            return null;
        }
        Uri icon = null;
        if (!TextUtils.isEmpty(getIcon())) {
            icon = Uri.parse(getIcon());
        }
        return new Group(getGroupId(), getName(), icon);
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    @Override
    public String getIcon() {
        // Fixed empty icon; convert relies on this to pass a null Uri.
        return "";
    }

    @Override
    public String getName() {
        return getGroupName();
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    @Override
    public String toString() {
        return "FriendGroupModel{" +
                "mGroupName='" + mGroupName + '\'' +
                ", mGroupId='" + mGroupId + '\'' +
                '}';
    }

    @Override
    public void clear() {

    }
}
