/*
 * Gson-mapped entry for one service evaluation in a list: the step, the person rated, their role,
 * the creation time and whether it has been assessed.
 */
package com.selsavex.zxpt.user.model.json.assessment;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class ServiceAssessmentModel implements Clearable {

    @SerializedName("evaluate_id")
    private int mId;
    @SerializedName("evaluate_process")
    private String mName;
    @SerializedName("operator")
    private String mTargetName;
    @SerializedName("role")
    private String mJobTitle;
    /**
     * The time is kept as the raw JSON string, not parsed.
     */
    @SerializedName("create_time")
    private String mDate;
    @SerializedName("status")
    private int mStatus;

    public String getDate() {
        return mDate;
    }

    public int getId() {
        return mId;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public String getName() {
        return mName;
    }

    public String getTargetName() {
        return mTargetName;
    }

    @Override
    public void clear() {

    }

    public boolean isAssessed() {
        // Positive status means assessed; 0 or a missing status means not.
        return mStatus > 0;
    }
}
