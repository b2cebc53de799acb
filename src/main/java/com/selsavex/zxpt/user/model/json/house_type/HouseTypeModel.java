/*
 * Holds one house-type entry read from JSON, with Gson filling each field from the key in its
 * SerializedName annotation. The getters and setters only read and replace fields, and clear()
 * changes nothing.
 */
package com.selsavex.zxpt.user.model.json.house_type;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class HouseTypeModel implements Clearable {

    /**
     * Stored as a float, so a fractional JSON number such as 89.5 is kept. It stays 0 when the
     * building_area key is absent.
     */
    @SerializedName("building_area") private float mBuildArea;
    @SerializedName("house_type") private String mHouseType;
    @SerializedName("house_diagram") private String mImgUrl;
    @SerializedName("diagram_id") private String mId;

    public float getBuildArea() {
        return mBuildArea;
    }

    public String getHouseType() {
        return mHouseType;
    }

    public String getId() {
        return mId;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setBuildArea(float pBuildArea) {
        mBuildArea = pBuildArea;
    }

    public void setHouseType(String pHouseType) {
        mHouseType = pHouseType;
    }

    public void setId(String pId) {
        mId = pId;
    }

    public void setImgUrl(String pImgUrl) {
        mImgUrl = pImgUrl;
    }

    @Override public void clear() {

    }
}
