/*
 * Top-level Gson mapping that combines house info, a block of unanswered questions, the
 * requirement progress and two integer flags. clear() goes down into each nested model that was
 * present, so one call resets the whole tree.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;

public class HomeRequirementsModel implements Clearable {
    @SerializedName(value = "house")
    private HouseInfoMode mHouseInfo;
    @SerializedName(value = "unknown_question")
    private DecorationUnknownQuestionModel mDecorationUnknownQuestion;
    @SerializedName(value = "requirement")
    RequirementInfoModel mNeedModel;
    @SerializedName(value = "finish_flag")
    private int mFinishFlag = 1;
    @SerializedName(value = "design_flag")
    private int mDesignFlag;

    public RequirementInfoModel getNeedModel() {
        return mNeedModel;
    }

    public DecorationUnknownQuestionModel getDecorationUnknownQuestion() {
        return mDecorationUnknownQuestion;
    }

    @Override
    public void clear() {
        // Each nested part is null when its key was missing from the JSON, hence the checks.
        if(mHouseInfo != null) {
            mHouseInfo.clear();
        }

        if(mDecorationUnknownQuestion != null) {
            mDecorationUnknownQuestion.clear();
        }

        if(mNeedModel != null) {
            mNeedModel.clear();
        }
    }
}
