/*
 * Group member parsed from JSON with name, id and avatar URL, plus a nested list of the same type
 * under "list", so one instance can hold a tree of members. Setters allow filling it by hand;
 * clear() does nothing, nested list included.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class MemberModel implements Clearable {

    @SerializedName("rong_user_name")
    private String mName;

    @SerializedName("rong_user_id")
    private String mId;

    @SerializedName("rong_head_img")
    private String mImgUrl;

    @SerializedName("list")
    private List<MemberModel> mMemberList;

    public String getId() {
        return mId;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public List<MemberModel> getMemberList() {
        return mMemberList;
    }

    public String getName() {
        return mName;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setMemberList(List<MemberModel> memberList) {
        mMemberList = memberList;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public void clear() {

    }
}
