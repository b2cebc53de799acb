/*
 * Serializable project entry holding an id and address from JSON, plus a checked flag for
 * selection.
 */
package com.selsavex.zxpt.user.model.json.construction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectModel implements Serializable {


    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @SerializedName("project_id")
    private String mProjectId;
    @SerializedName("address")
    private String mAddress;

    public String getAddress() {
        return mAddress;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }
}
