/*
 * Maps a titled block of DecorationQuestionModel entries read from JSON and exposes the title and
 * the list itself.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;
import java.util.ArrayList;

public class DecorationUnknownQuestionModel implements Clearable, Serializable {
    @SerializedName(value = "title")
    private String mTitle;
    @SerializedName(value = "question_list")
    private ArrayList<DecorationQuestionModel> mQuestionList;

    public ArrayList<DecorationQuestionModel> getQuestionList() {
        return mQuestionList;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public void clear() {
        // Skips a null or empty list; clearing empties the same instance that getQuestionList()
        // hands out, so holders of that list see it empty.
        if (mQuestionList != null && mQuestionList.size() > 0) {
            mQuestionList.clear();
        }
    }
}
