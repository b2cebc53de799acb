/*
 * Holds an assessment title, description and flag parsed by Gson; clear() has nothing to release.
 */
package com.selsavex.zxpt.user.model.json.personal_service;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class PersonalServiceAssessmentModel implements Clearable {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDesc;

    @SerializedName("red_flag")
    private int mReadStatus;

    public String getDesc() {
        return mDesc;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isRead() {
        // A zero or negative flag means read; a positive value such as 1 means unread.
        return mReadStatus <= 0;
    }


    @Override
    public void clear() {

    }
}
