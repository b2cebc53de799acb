/*
 * Carries requirement progress as two counts, the total from "total_count" and the user's from
 * "my_count", together with the list of label groups.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;
import java.util.ArrayList;

public class RequirementInfoModel implements Clearable, Serializable {
    @SerializedName(value = "total_count")
    private int mTotalCount;
    @SerializedName(value = "my_count")
    private int mFinishCount;
    @SerializedName(value = "my_group_labels")
    private ArrayList<RequirementGroupInfoModel> mGroupLabelList;

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getFinishCount() {
        return mFinishCount;
    }

    public ArrayList<RequirementGroupInfoModel> getGroupLabelList() {
        return mGroupLabelList;
    }

    @Override
    public void clear() {
        // Empties the group list in place without calling clear() on each group, so groups a
        // caller already holds keep their labels.
        if (mGroupLabelList != null) {
            mGroupLabelList.clear();
        }
    }
}
