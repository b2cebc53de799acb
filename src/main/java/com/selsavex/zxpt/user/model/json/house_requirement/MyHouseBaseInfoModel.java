package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * Pairs a group name with a label text for one line of basic house info; the setters let callers
 * build entries in code as well as read them from JSON, and clear() changes nothing.
 */
public class MyHouseBaseInfoModel implements Clearable {
    @SerializedName(value = "info_group")
    private String mInfoGroup;

    @SerializedName(value = "info_label")
    private String mInfoLabel;


    @Override
    public void clear() {

    }

    public String getInfoGroup() {
        return mInfoGroup;
    }

    public String getInfoLabel() {
        return mInfoLabel;
    }

    public void setInfoGroup(String mInfoGroup) {
        this.mInfoGroup = mInfoGroup;
    }

    public void setInfoLabel(String mInfoLabel) {
        this.mInfoLabel = mInfoLabel;
    }
}
