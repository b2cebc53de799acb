/*
 * Gson target pairing one assessment with a list of activity entries; clear() walks the list to
 * clear each entry before emptying it, while the assessment is left untouched.
 */
package com.selsavex.zxpt.user.model.json.personal_service;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.request.personalservice.H5ActivityModel;

import java.util.List;

public class PersonalServiceModel implements Clearable {

    @SerializedName("evaluate")
    private PersonalServiceAssessmentModel mAssessmentModel;

    @SerializedName("site_list")
    private List<H5ActivityModel> mH5ActivityModelList;

    public PersonalServiceAssessmentModel getAssessmentModel() {
        return mAssessmentModel;
    }

    public List<H5ActivityModel> getH5ActivityModelList() {
        return mH5ActivityModelList;
    }

    @Override
    public void clear() {
        // Null or empty lists are skipped, so calling clear() on an object whose list was absent
        // from the JSON does nothing.
        if (mH5ActivityModelList != null && mH5ActivityModelList.size() > 0) {
            for (H5ActivityModel activityModel : mH5ActivityModelList) {
                activityModel.clear();
            }

            mH5ActivityModelList.clear();
        }
    }
}
