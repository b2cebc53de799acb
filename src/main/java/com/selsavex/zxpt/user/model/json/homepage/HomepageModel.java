/*
 * Holds the parsed homepage reply. Gson fills each field from the JSON key in its SerializedName
 * annotation, and each getter returns the value as parsed: null for a missing object or string,
 * and 0 for a missing count. clear() passes the call down to whichever nested house, info-space
 * and designer models are present.
 */
package com.selsavex.zxpt.user.model.json.homepage;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.model.json.designer.DesignerRongCloudModel;

import java.util.ArrayList;

/**
 * Reply of homepage/info: the user's house, the requirement progress (answered of all questions),
 * the info space of the city, the user's designers and the decoration loan page.
 */
public class HomepageModel implements Clearable {

    @SerializedName("house")
    private HouseInfoMode mHomepageInfo;

    @SerializedName("info_space")
    private HomepageInfoSpaceModel mInfoSpaceModel;

    @SerializedName("designer_list")
    private ArrayList<DesignerRongCloudModel> mDesignerList;

    @SerializedName("loan_url")
    private String mLoanURL;

    /**
     * Both counts are primitive ints, so a reply without them reads as 0 of 0 rather than failing.
     */
    @SerializedName("max_count")
    private int mMaxCount;

    @SerializedName("my_count")
    private int mMyCount;

    public HouseInfoMode getHomepageInfo() {
        return mHomepageInfo;
    }

    public HomepageInfoSpaceModel getInfoSpaceModel() {
        return mInfoSpaceModel;
    }

    public ArrayList<DesignerRongCloudModel> getDesignerList() {
        return mDesignerList;
    }

    public String getLoanURL() {
        return mLoanURL;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public int getMyCount() {
        return mMyCount;
    }

    @Override
    public void clear() {
        // Gson leaves a field unset when its key is missing, so each part is null-checked and
        // clear() also works on a partial reply.
        if (mHomepageInfo != null) {
            mHomepageInfo.clear();
        }
        if (mInfoSpaceModel != null) {
            mInfoSpaceModel.clear();
        }
        if (mDesignerList != null) {
            for (DesignerRongCloudModel designer : mDesignerList) {
                designer.clear();
            }
        }
    }
}
