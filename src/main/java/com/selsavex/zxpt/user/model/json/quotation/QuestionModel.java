/*
 * Gson model for one question with title, content, id and a usefulness status; setType is the only
 * mutator, so the status can be changed after parsing.
 */
package com.selsavex.zxpt.user.model.json.quotation;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class QuestionModel implements Clearable {
    /**
     * Status constants for mType: 0 unset, 1 helpful, 2 useless; the setter does not check that a
     * value is one of these.
     */
    public static final int DEFAULT = 0;
    public static final int USELESS = 2;
    public static final int HELPFUL = 1;
    @SerializedName("useful_status")
    private int mType;
    @SerializedName("question_title")
    private String mQuestionTitle;
    @SerializedName("question_content")
    private String mQuestionSubTitle;

    @SerializedName("question_id")
    private int mQuestionId;

    public int getQuestionId() {
        return mQuestionId;
    }

    public String getQuestionSubTitle() {
        return mQuestionSubTitle;
    }

    public String getQuestionTitle() {
        return mQuestionTitle;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public void clear() {

    }
}
