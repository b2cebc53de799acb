package com.selsavex.zxpt.user.model.json.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of base information about a house (e.g. the household) with the labels to choose
 * from; the steps of opening "my house" show one group each. Reply element of my-house/baseinfo
 * and my-house/my-baseinfo.
 */
public class HouseInfoModel implements Parcelable {

    @SerializedName("id") private int mId;
    @SerializedName("title") private String mTitle;
    @SerializedName("labels") private List<String> mLabels;

    public HouseInfoModel(int id, String title, List<String> labels) {
        mId = id;
        mTitle = title;
        mLabels = labels;
    }

    protected HouseInfoModel(Parcel in) {
        mId = in.readInt();
        mTitle = in.readString();
        mLabels = in.createStringArrayList();
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<String> getLabels() {
        return mLabels == null ? new ArrayList<String>() : mLabels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mTitle);
        dest.writeStringList(mLabels);
    }

    public static final Creator<HouseInfoModel> CREATOR = new Creator<HouseInfoModel>() {
        @Override
        public HouseInfoModel createFromParcel(Parcel source) {
            return new HouseInfoModel(source);
        }

        @Override
        public HouseInfoModel[] newArray(int size) {
            return new HouseInfoModel[size];
        }
    };
}
