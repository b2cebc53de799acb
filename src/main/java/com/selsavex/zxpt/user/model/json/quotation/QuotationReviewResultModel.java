/*
 * Gson model for a quotation review: memo title, count, a list of questions and photo URLs.
 * clear() clears each question, then empties both lists, leaving title and count as they were.
 */
package com.selsavex.zxpt.user.model.json.quotation;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class QuotationReviewResultModel implements Clearable {

    @SerializedName("quotation_memo")
    private String mTitle;

    @SerializedName("count")
    private int mCount;

    @SerializedName("quotation_question")
    private List<QuestionModel> mQuestionModelList;

    @SerializedName("quotation_url")
    private List<String> mPhotoList;

    public int getCount() {
        return mCount;
    }

    public List<String> getPhotoList() {
        return mPhotoList;
    }

    public List<QuestionModel> getQuestionModelList() {
        return mQuestionModelList;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public void clear() {
        // Each list is null-checked on its own, so an absent question list does not stop the photo
        // list from being emptied.
        if (mQuestionModelList != null) {
            for (QuestionModel questionModel : mQuestionModelList) {
                questionModel.clear();
            }
            mQuestionModelList.clear();
        }
        if (mPhotoList != null) {
            mPhotoList.clear();
        }
    }
}
