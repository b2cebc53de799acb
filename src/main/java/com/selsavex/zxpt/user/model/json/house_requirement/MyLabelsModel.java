/*
 * Describes one label with its id, name, URL, answered questions and a list of tip strings, all
 * mapped by Gson and also settable in code. clear() empties the question and tip lists in place;
 * it does not call clear() on the MyQuestionsModel items, and the id, name and URL stay as they
 * were.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class MyLabelsModel implements Clearable {
    @SerializedName(value = "label_id")
    private int mLabelId;

    @SerializedName(value = "label_name")
    private String mLabelName;

    @SerializedName(value = "label_url")
    private String mLabelUrl;

    @SerializedName(value = "questions")
    private List<MyQuestionsModel> mQuestions;
    @SerializedName(value = "tips")
    private List<String> mTips;

    @Override
    public void clear() {

        // Both lists may be null when missing from the JSON, and clear() works on the same
        // instances that getQuestions() and getTips() return or that the setters stored.
        if (mQuestions != null) {
            mQuestions.clear();
        }

        if (mTips != null) {
            mTips.clear();
        }
    }

    public int getLabelId() {
        return mLabelId;
    }

    public String getLabelName() {
        return mLabelName;
    }

    public String getLabelUrl() {
        return mLabelUrl;
    }

    public List<MyQuestionsModel> getQuestions() {
        return mQuestions;
    }

    public List<String> getTips() {
        return mTips;
    }

    public void setLabelId(int mLabelId) {
        this.mLabelId = mLabelId;
    }

    public void setLabelName(String mLabelName) {
        this.mLabelName = mLabelName;
    }

    public void setLabelUrl(String mLabelUrl) {
        this.mLabelUrl = mLabelUrl;
    }

    public void setQuestions(List<MyQuestionsModel> mQuestions) {
        this.mQuestions = mQuestions;
    }

    public void setTips(List<String> mTips) {
        this.mTips = mTips;
    }
}
