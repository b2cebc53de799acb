/*
 * Carries a text content and a list of RichContentModel entries from "picture_message_list"; the
 * getters return the stored values directly, and clear() changes nothing.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class SendMsgToDesignerModel implements Clearable {

    @SerializedName(value = "content")
    private String mContent;

    @SerializedName(value = "picture_message_list")
    private List<RichContentModel> mRichContentList;

    public String getContent() {
        return mContent;
    }

    public List<RichContentModel> getRichContentList() {
        return mRichContentList;
    }

    @Override
    public void clear() {

    }
}
