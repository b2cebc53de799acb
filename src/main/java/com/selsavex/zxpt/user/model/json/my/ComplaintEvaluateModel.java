/*
 * Holds a complaint evaluation read from JSON by Gson: a score, a list of label strings and a
 * comment. It has plain getters and setters, and clear() changes nothing.
 */
package com.selsavex.zxpt.user.model.json.my;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class ComplaintEvaluateModel implements Clearable {

    @SerializedName("score") private int mScore;
    /**
     * The getter returns this list reference and the setter stores the one it is given. It is null
     * when the labels key is absent.
     */
    @SerializedName("labels") private List<String> mLabels;
    @SerializedName("comment") private String mComment;

    public String getComment() {
        return mComment;
    }

    public List<String> getLabels() {
        return mLabels;
    }

    public int getScore() {
        return mScore;
    }

    public void setComment(String pComment) {
        mComment = pComment;
    }

    public void setLabels(List<String> pLabels) {
        mLabels = pLabels;
    }

    public void setScore(int pScore) {
        mScore = pScore;
    }

    @Override
    public void clear() {

    }
}
