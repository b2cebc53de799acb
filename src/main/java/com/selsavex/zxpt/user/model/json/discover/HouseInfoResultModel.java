/*
 * The app builds one of these per answered step; as a Parcelable it can travel in an Intent or
 * Bundle, and Gson writes it with the id, value and title keys.
 */
package com.selsavex.zxpt.user.model.json.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of the open-my-house steps: the group id and title and the chosen labels joined into
 * one value. Element of the my-house/start body.
 */
public class HouseInfoResultModel implements Parcelable {

    @SerializedName("id") private int mId;
    @SerializedName("value") private String mValue;
    @SerializedName("title") private String mTitle;

    public HouseInfoResultModel(int id, String value, String title) {
        mId = id;
        mValue = value;
        mTitle = title;
    }

    /**
     * Reads the fields in the order writeToParcel writes them (id, value, title); changing one
     * order without the other swaps value and title.
     */
    protected HouseInfoResultModel(Parcel in) {
        mId = in.readInt();
        mValue = in.readString();
        mTitle = in.readString();
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mValue);
        dest.writeString(mTitle);
    }

    public static final Creator<HouseInfoResultModel> CREATOR = new Creator<HouseInfoResultModel>() {
        @Override
        public HouseInfoResultModel createFromParcel(Parcel source) {
            return new HouseInfoResultModel(source);
        }

        @Override
        public HouseInfoResultModel[] newArray(int size) {
            // The returned array holds only nulls until the caller fills it.
            return new HouseInfoResultModel[size];
        }
    };
}
