/*
 * One named score category, read from JSON by Gson and sent between Android components as a
 * Parcelable. The Parcel write and read must match field for field.
 */
package com.selsavex.zxpt.user.model.json.assessment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AssessmentItemModel implements Parcelable {
    @SerializedName("evaluate_type")
    private String mTitle;
    @SerializedName("evaluate_score")
    private float mScore;

    public AssessmentItemModel() {
    }

    public AssessmentItemModel(String title, float score) {
        mTitle = title;
        mScore = score;
    }

    public float getScore() {
        return mScore;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setScore(float score) {
        mScore = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeFloat(this.mScore);
    }

    protected AssessmentItemModel(Parcel in) {
        this.mTitle = in.readString();
        this.mScore = in.readFloat();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to make
     * typed arrays of them.
     */
    public static final Creator<AssessmentItemModel> CREATOR = new Creator<AssessmentItemModel>() {
        @Override
        public AssessmentItemModel createFromParcel(Parcel source) {
            return new AssessmentItemModel(source);
        }

        @Override
        public AssessmentItemModel[] newArray(int size) {
            return new AssessmentItemModel[size];
        }
    };
}
