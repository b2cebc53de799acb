/*
 * Wraps a RequirementLabelListMode under the "requirement" key; clear() leaves that nested object
 * and its lists untouched.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;

public class RequirementsLabelModel implements Clearable, Serializable {
    @SerializedName(value = "requirement")
    RequirementLabelListMode mRequirement;

    public RequirementLabelListMode getRequirement() {
        return mRequirement;
    }

    @Override
    public void clear() {

    }
}
