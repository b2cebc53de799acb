/*
 * Wraps a MyRequirementQuestionModel together with a chat id and a chat type string read from
 * JSON.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class RequirementQuestionModel implements Clearable {
    @SerializedName(value = "question")
    private MyRequirementQuestionModel mQuestion;

    @SerializedName(value = "rong_user_id")
    private String mRongChatId;

    public MyRequirementQuestionModel getQuestion() {
        return mQuestion;
    }

    public String getRongChatId() {
        return mRongChatId;
    }

    @SerializedName(value = "rong_user_type")
    private String mChatType;

    private static final String TYPE_USER = "single";

    private static final String TYPE_GROUP = "group";

    public int getRongChatTo() {
        // Maps the type string to a number: "group" gives 2, "single" gives 1, and null or any
        // other text gives 0; comparing from the constants keeps a null type safe.
        return TYPE_GROUP.equals(mChatType) ? 2 : (TYPE_USER.equals(mChatType) ? 1 : 0);
    }

    @Override
    public void clear() {

    }
}
