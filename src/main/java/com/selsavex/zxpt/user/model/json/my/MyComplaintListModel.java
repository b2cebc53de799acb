/*
 * Wraps the complaint list from the complaint_list key so the whole list can be cleared in one
 * call.
 */
package com.selsavex.zxpt.user.model.json.my;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.ArrayList;

public class MyComplaintListModel implements Clearable {

    @SerializedName("complaint_list") private ArrayList<MyComplaintModel> mModelList;

    public ArrayList<MyComplaintModel> getModelList() {
        return mModelList;
    }

    @Override
    public void clear() {
        // The list is null when the key was absent. Each entry is cleared first, while still
        // reachable, and then the list is emptied in place.
        if (mModelList != null) {
            for (MyComplaintModel model : mModelList) {
                model.clear();
            }
            mModelList.clear();
        }
    }
}
