/*
 * Read-only Gson mapping of one question, pairing the numeric id from "question_id" with the name
 * from "question_name"; clear() keeps both values.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;

public class DecorationQuestionModel implements Clearable, Serializable {
    @SerializedName(value = "question_id")
    private int mId;
    @SerializedName(value = "question_name")
    private String mName;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void clear() {

    }
}
