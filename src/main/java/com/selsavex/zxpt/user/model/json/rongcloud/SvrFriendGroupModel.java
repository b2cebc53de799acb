package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * Copies group info from the server's id and name keys (rong/group/{id}), as SvrUserInfoModel
 * does for users.
 */
public class SvrFriendGroupModel implements Clearable {

    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mName;

    public FriendGroupModel convert() {
        FriendGroupModel groupModel = new FriendGroupModel();
        groupModel.setGroupId(mId);
        groupModel.setGroupName(mName);
        return groupModel;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void clear() {

    }
}
