/*
 * Holds one reply on a complaint, read from JSON by Gson: who replied and in what role, the text,
 * the date as a string and a list of image URLs. Each getter and setter passes its field straight
 * through, and clear() changes nothing.
 */
package com.selsavex.zxpt.user.model.json.my;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class ComplaintRecordModel implements Clearable {

    @SerializedName("reply_role") private String mRole;
    @SerializedName("reply_name") private String mName;
    @SerializedName("reply_content") private String mContent;
    /**
     * The getter and setter share this list reference directly. It is null when reply_img is
     * absent.
     */
    @SerializedName("reply_img") private List<String> mImgURL;
    @SerializedName("reply_date") private String mDate;

    public String getContent() {
        return mContent;
    }

    public String getDate() {
        return mDate;
    }

    public List<String> getImgURL() {
        return mImgURL;
    }

    public String getName() {
        return mName;
    }

    public String getRole() {
        return mRole;
    }

    public void setContent(String pContent) {
        mContent = pContent;
    }

    public void setDate(String pDate) {
        mDate = pDate;
    }

    public void setImgURL(List<String> pImgURL) {
        mImgURL = pImgURL;
    }

    public void setName(String pName) {
        mName = pName;
    }

    public void setRole(String pRole) {
        mRole = pRole;
    }

    @Override
    public void clear() {

    }
}
