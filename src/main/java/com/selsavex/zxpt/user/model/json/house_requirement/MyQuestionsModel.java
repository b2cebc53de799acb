/*
 * Holds one answered question: a numeric id, its name and the chosen options as a single string
 * from the "options" key, with setters so entries can also be built in code. clear() leaves every
 * field unchanged.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class MyQuestionsModel implements Clearable {
    @SerializedName(value = "question_id")
    private int mQuestionId;

    @SerializedName(value = "question_name")
    private String mQuestionName;

    @SerializedName(value = "options")
    private String mOptions;


    @Override
    public void clear() {

    }

    public String getOptions() {
        return mOptions;
    }

    public int getQuestionId() {
        return mQuestionId;
    }

    public String getQuestionName() {
        return mQuestionName;
    }

    public void setOptions(String mOptions) {
        this.mOptions = mOptions;
    }

    public void setQuestionId(int mQuestionId) {
        this.mQuestionId = mQuestionId;
    }

    public void setQuestionName(String mQuestionName) {
        this.mQuestionName = mQuestionName;
    }
}
