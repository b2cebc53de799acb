/*
 * Maps one requirement label whose integer flags callers read through boolean helpers;
 * DecorationEditLabelModel copies all five fields from it.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;

public class RequirementLabelModel implements Clearable, Serializable {
    /**
     * Values for mRemove, which stays at CAN_REMOVE when "activity" is missing from the JSON.
     */
    public static final int CAN_REMOVE = 1;
    public static final int CANNOT_REMOVE = 0;
    private static final String BASIC_DECORATION = "基本信息";
    @SerializedName(value = "label_id")
    private int mId;
    @SerializedName(value = "label_name")
    private String mName;
    @SerializedName(value = "activity")
    private int mRemove = CAN_REMOVE;
    @SerializedName(value = "read")
    private int mReadStatus;
    @SerializedName(value = "finish")
    private int mFinishStatus;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getRemove() {
        return mRemove;
    }

    public int getReadStatus() {
        return mReadStatus;
    }

    public int getFinishStatus() {
        return mFinishStatus;
    }

    public boolean isBasic() {
        // Calling equals on the constant keeps this null-safe: a label with no name returns false.
        return BASIC_DECORATION.equals(getName());
    }

    public boolean isRead() {
        // Any positive value counts, so 1 and 2 both mean read while 0 or a negative value does
        // not; isFinish() follows the same rule.
        return mReadStatus > 0;
    }

    public boolean isFinish() {
        return mFinishStatus > 0;
    }

    @Override
    public void clear() {

    }
}
