/*
 * Gson container for a contact list holding groups and users; clear() clears each element of both
 * lists, then empties them.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

/**
 * ContactModel 通讯录模块
 */

public class ContactModel implements Clearable {

    @SerializedName("group_list")
    private List<FriendGroupModel> mGroupList;

    @SerializedName("user_list")
    private List<FriendModel> mUserList;

    @Override
    public void clear() {
        // Users are handled before groups, and both lists are null-checked separately; the list
        // objects stay in place after clearing, so the getters then return empty lists rather than
        // null.
        if (mUserList != null) {
            for (FriendModel friendModel : mUserList) {
                friendModel.clear();
            }

            mUserList.clear();
        }
        if (mGroupList != null) {
            for (FriendGroupModel groupModel : mGroupList) {
                groupModel.clear();
            }
            mGroupList.clear();
        }
    }

    public List<FriendGroupModel> getGroupList() {
        return mGroupList;
    }

    public List<FriendModel> getUserList() {
        return mUserList;
    }
}
