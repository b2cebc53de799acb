/*
 * Gson-mapped construction project with its stages, the id of the current stage and a contract
 * flag. clear() cascades into each stage and then empties the stage list.
 */
package com.selsavex.zxpt.user.model.json.construction;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class ConstrProjectModel implements Clearable {

    @SerializedName("project_id")
    private String mId;
    @SerializedName("current_stage_id")
    private int mCurrentStageId;
    @SerializedName("had_contract")
    private int mIsSignContract;
    @SerializedName("stages")
    private List<ConstrStageModel> mStageList;

    @Override
    public void clear() {
        if (getStageList() != null) {
            for (ConstrStageModel model : getStageList()) {
                model.clear();
            }
            getStageList().clear();
        }
    }

    public int getCurrentStageId() {
        return mCurrentStageId;
    }

    public String getId() {
        return mId;
    }

    public int getIsSignContract() {
        return mIsSignContract;
    }

    public List<ConstrStageModel> getStageList() {
        return mStageList;
    }

    public boolean isSignContract() {
        // Any positive had_contract value counts as signed; 0 or a missing value (int default 0)
        // counts as not signed.
        return mIsSignContract > 0;
    }

    public void setCurrentStageId(int currentStageId) {
        mCurrentStageId = currentStageId;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIsSignContract(int signContract) {
        mIsSignContract = signContract;
    }

    public void setStageList(List<ConstrStageModel> stageList) {
        mStageList = stageList;
    }
}
