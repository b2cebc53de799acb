/*
 * Read-only Gson mapping of one rich message entry with a group id, title, image address, content,
 * extra text and group URL. Unlike its neighbours it implements neither Clearable nor
 * Serializable.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;

public class RichContentModel {

    @SerializedName(value = "rong_group_id")
    private String mGroupId;
    @SerializedName(value = "title")
    private String mTitle;
    /**
     * Filled from the "img_uri" key, even though the field and its getter say Url.
     */
    @SerializedName(value = "img_uri")
    private String mImgUrl;
    @SerializedName(value = "content")
    private String mContent;
    @SerializedName(value = "extra")
    private String mExtra;
    @SerializedName(value = "group_url")
    private String mGroupUrl;

    public String getGroupId() {
        return mGroupId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getContent() {
        return mContent;
    }

    public String getExtra() {
        return mExtra;
    }

    public String getGroupUrl() {
        return mGroupUrl;
    }


}
