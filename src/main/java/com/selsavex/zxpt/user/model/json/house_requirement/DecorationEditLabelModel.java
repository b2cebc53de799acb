/*
 * Holds one editable label in the same JSON shape and with the same keys as RequirementLabelModel,
 * and gets its values by copying from such a model rather than through setters.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;

public class DecorationEditLabelModel implements Clearable, Serializable {
    @SerializedName(value = "label_id")
    private int mId;
    @SerializedName(value = "label_name")
    private String mName;
    @SerializedName(value = "activity")
    private int mRemove = 1;
    @SerializedName(value = "read")
    private int mReadStatus;
    @SerializedName(value = "finish")
    private int mFinishStatus;

    public void fill(RequirementLabelModel model) {
        // model must not be null; all five fields are copied, so this object then serializes to
        // the same values as the source.
        this.mId = model.getId();
        this.mName = model.getName();
        this.mRemove = model.getRemove();
        this.mReadStatus = model.getReadStatus();
        this.mFinishStatus = model.getFinishStatus();
    }

    @Override
    public void clear() {

    }
}
