/*
 * Splits labels from JSON into two lists, the user's under "my_labels" and the others under
 * "rest_labels"; clear() empties both in place, skipping any that are null, and the getters return
 * those same instances.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;
import java.util.ArrayList;

public class RequirementLabelListMode implements Clearable, Serializable {
    @SerializedName(value = "my_labels")
    private ArrayList<RequirementLabelModel> mLables;
    @SerializedName(value = "rest_labels")
    private ArrayList<RequirementLabelModel> mRestLables;

    @Override
    public void clear() {
        if (mLables != null) {
            mLables.clear();
        }

        if (mRestLables != null) {
            mRestLables.clear();
        }
    }


    public ArrayList<RequirementLabelModel> getLables() {
        return mLables;
    }

    public ArrayList<RequirementLabelModel> getRestLables() {
        return mRestLables;
    }
}
