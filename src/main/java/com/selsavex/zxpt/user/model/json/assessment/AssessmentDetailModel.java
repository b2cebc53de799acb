/*
 * Gson-mapped detail of a single evaluation: who is rated, their score, role and comment, plus
 * labels and per-category score items. The status number is reduced to a yes/no answer by
 * isAssessed.
 */
package com.selsavex.zxpt.user.model.json.assessment;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.ArrayList;
import java.util.List;

public class AssessmentDetailModel implements Clearable {

    @SerializedName("evaluate_id")
    private int mId;
    @SerializedName("evaluate_process")
    private String mName;
    @SerializedName("head_img")
    private String mToIcon;
    @SerializedName("operator")
    private String mToName;
    @SerializedName("score")
    private float mToScore;
    @SerializedName("role")
    private String mToTitle;
    @SerializedName("comment")
    private String mContent;
    @SerializedName("status")
    private int mStatus;

    /**
     * Both lists stay null when the JSON lacks the key; the getters hand out the lists themselves,
     * not copies.
     */
    @SerializedName("labels")
    private ArrayList<String> mLabel;

    @SerializedName("evaluate_type_list")
    private ArrayList<AssessmentItemModel> mAssessmentItem;

    @Override
    public void clear() {
    }

    public List<AssessmentItemModel> getAssessmentItem() {
        return mAssessmentItem;
    }

    public String getContent() {
        return mContent;
    }

    public int getId() {
        return mId;
    }

    public ArrayList<String> getLabel() {
        return mLabel;
    }

    public String getName() {
        return mName;
    }

    public String getToIcon() {
        return mToIcon;
    }

    public String getToName() {
        return mToName;
    }

    public float getToScore() {
        return mToScore;
    }

    public String getToTitle() {
        return mToTitle;
    }

    public boolean isAssessed() {
        // Any positive status counts as assessed; 0, a negative value, or a status absent from the
        // JSON (int default 0) counts as not assessed.
        return mStatus > 0;
    }
}
