/*
 * Combines basic house info entries and the user's labels into one JSON object. The setters
 * replace each list by reference, while clear() empties whichever lists are held at that moment,
 * including ones a caller passed in or got from a getter.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.ArrayList;

public class MyHouseRequirementModel implements Clearable {

    @SerializedName(value = "base_info")
    private ArrayList<MyHouseBaseInfoModel> mBaseInfo;

    @SerializedName(value = "my_labels")
    private ArrayList<MyLabelsModel> mLabels;

    @Override
    public void clear() {

        // Either list is null if its key was absent from the JSON, so each is checked.
        if (mBaseInfo != null) {
            mBaseInfo.clear();
        }

        if (mLabels != null) {
            mLabels.clear();
        }

    }

    public ArrayList<MyHouseBaseInfoModel> getBaseInfo() {
        return mBaseInfo;
    }

    public ArrayList<MyLabelsModel> getLabels() {
        return mLabels;
    }

    public void setBaseInfo(ArrayList<MyHouseBaseInfoModel> mBaseInfo) {
        this.mBaseInfo = mBaseInfo;
    }

    public void setLabels(ArrayList<MyLabelsModel> mLabels) {
        this.mLabels = mLabels;
    }
}
