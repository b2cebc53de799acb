/*
 * Maps one named group of RequirementLabelModel entries from JSON, with setters to rename the
 * group or swap its label list.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;
import java.util.ArrayList;

public class RequirementGroupInfoModel implements Clearable, Serializable {
    @SerializedName(value = "group_id")
    private int mId;
    @SerializedName(value = "group_name")
    private String mName;
    @SerializedName(value = "group_labels")
    private ArrayList<RequirementLabelModel> mLabelModelList;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public ArrayList<RequirementLabelModel> getLabelModelList() {
        return mLabelModelList;
    }

    public void setLabelModelList(ArrayList<RequirementLabelModel> mLabelModelList) {
        this.mLabelModelList = mLabelModelList;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    @Override
    public void clear() {
        // Calls clear() on every label but keeps them all in the list, unlike
        // RequirementInfoModel.clear(), which empties its list; a null or empty list is skipped.
        if (mLabelModelList != null && mLabelModelList.size() > 0) {
            for (RequirementLabelModel model : mLabelModelList) {
                model.clear();
            }
        }
    }
}
