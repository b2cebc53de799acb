/*
 * Gson model for server user info with id, nickname and portrait URI, mapped to a FriendModel for
 * the contact code.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class SvrUserInfoModel implements Clearable {

    @SerializedName("id")
    private String mId;

    @SerializedName("nickname")
    private String mNickName;

    @SerializedName("portraitUri")
    private String mIcon;

    public SvrUserInfoModel() {
    }

    /**
     * Copies id, nickname and portrait field by field into a new FriendModel; null values pass
     * through, and calling convert on the result then returns null when the id is empty.
     */
    public FriendModel convert() {
        FriendModel friendModel = new FriendModel();
        friendModel.setRongUserId(getId());
        friendModel.setUserName(getNickName());
        friendModel.setUserPortrait(getIcon());
        return friendModel;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getId() {
        return mId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    @Override
    public void clear() {

    }
}
