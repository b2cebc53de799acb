package com.selsavex.zxpt.user.model.json.homepage;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;

/**
 * The user's house on the home page (and the "house" of the home requirements): its house-type
 * state (0 none, 1 being matched, 2 matched), city, house name, area and house-type diagram URL.
 */
public class HouseInfoMode implements Clearable, Serializable {

    @SerializedName("state")
    private int mState;

    @SerializedName("city")
    private String mCity;

    @SerializedName("house_name")
    private String mHouseName;

    @SerializedName("area")
    private String mArea;

    @SerializedName("diagram")
    private String mDiagram;

    public int getState() {
        return mState;
    }

    public String getCity() {
        return mCity;
    }

    public String getHouseName() {
        return mHouseName;
    }

    public String getArea() {
        return mArea;
    }

    public String getDiagram() {
        return mDiagram;
    }

    @Override
    public void clear() {
    }
}
