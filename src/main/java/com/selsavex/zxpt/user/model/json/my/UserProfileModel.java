/*
 * Holds a user profile read from JSON by Gson: nickname, avatar URL, mobile number, gender and
 * region codes. Gender is stored as the raw string and turned into an int only when read. clear()
 * changes nothing.
 */
package com.selsavex.zxpt.user.model.json.my;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class UserProfileModel implements Clearable {

    @SerializedName("nick_name") private String mNickname;
    @SerializedName("user_protrait") private String mIconUrl;
    /**
     * A JSON number is read into this long. It stays 0 when the mobile key is absent.
     */
    @SerializedName("mobile") private long mMobile;
    @SerializedName("gender") private String mGender;
    @SerializedName("province_code") private String mProvinceCode;
    @SerializedName("city_code") private String mCityCode;
    @SerializedName("district_code") private String mDistrictCode;

    public String getCityCode() {
        return mCityCode;
    }

    public String getDistrictCode() {
        return mDistrictCode;
    }

    /**
     * Parses the stored string on each call, and any failure, such as a null value or text like
     * "male", falls back to 1. For example, "2" gives 2, while an absent gender key gives 1.
     */
    public int getGender() {
        try {
            return Integer.parseInt(mGender);
        } catch (Exception e) {
            return 1;
        }
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public long getMobile() {
        return mMobile;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getProvinceCode() {
        return mProvinceCode;
    }

    public void setCityCode(String pCityCode) {
        mCityCode = pCityCode;
    }

    public void setDistrictCode(String pDistrictCode) {
        mDistrictCode = pDistrictCode;
    }

    public void setGender(String pGender) {
        mGender = pGender;
    }

    public void setIconUrl(String pIconUrl) {
        mIconUrl = pIconUrl;
    }

    public void setMobile(long pMobile) {
        mMobile = pMobile;
    }

    public void setNickname(String pNickname) {
        mNickname = pNickname;
    }

    public void setProvinceCode(String pProvinceCode) {
        mProvinceCode = pProvinceCode;
    }

    @Override
    public void clear() {

    }
}
