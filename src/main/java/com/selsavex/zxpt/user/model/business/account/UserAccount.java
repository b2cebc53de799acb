/*
 * Holds the account fields plus a few derived values: getPhone renders the mobile as text,
 * getFullAddress looks names up in the three region tables, and toRongUserInfo builds the IM
 * profile. getPhoneNumber, getUserName, getAvatarUrl and getNickName return the same fields as
 * their counterparts.
 */
package com.selsavex.zxpt.user.model.business.account;

import android.net.Uri;
import android.text.TextUtils;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.RegionCityTable;
import com.selsavex.zxpt.user.database.region.RegionDistrictTable;
import com.selsavex.zxpt.user.database.region.RegionProvinceTable;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.account.RegionModel;

import io.rong.imlib.model.UserInfo;

/**
 * The logged-in user, one row of AccountTable. Region codes are numeric text ("0" when unknown),
 * and region holds the full address built from them.
 */
public class UserAccount {
    /**
     * Stays 0 until a login sets it; UserManager.save writes the account to AccountTable only when
     * this is above 0.
     */
    private int userId;
    /**
     * 0 when unknown; UserManager.updateProfile only overwrites it with a value above 0.
     */
    private long mobile;
    /**
     * Starts as empty text rather than null, so toRongUserInfo has a name to fall back on before a
     * login name is set.
     */
    private String loginName = "";
    private String iconUrl;
    private String nickname;
    private String region;
    private int gender;
    /**
     * "0" marks an unknown code, and getFullAddress skips the table lookup for it.
     */
    private String provinceCode = "0";
    private String cityCode = "0";
    private String districtCode = "0";
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis in
     * UserManager.updateLoginInfo.
     */
    private long loginTime;
    private String rongCloudUserId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getMobile() {
        return mobile;
    }

    public void setMobile(long mobile) {
        this.mobile = mobile;
    }

    /**
     * An unknown mobile of 0 gives "0", not empty text.
     */
    public String getPhone() {
        return String.valueOf(mobile);
    }

    public String getPhoneNumber() {
        return getPhone();
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserName() {
        return loginName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAvatarUrl() {
        return iconUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickName() {
        return nickname;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getRongCloudUserId() {
        return rongCloudUserId;
    }

    public void setRongCloudUserId(String rongCloudUserId) {
        this.rongCloudUserId = rongCloudUserId;
    }

    /**
     * The located city, for a user who has not chosen a region.
     */
    public String getLocationCity() {
        // Not stored in the account row: it is read from the shared preferences on each call, so
        // it follows the latest located city.
        return PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_LOCATION_CITY);
    }

    /**
     * Province, city and district names joined, e.g. "广东省深圳市南山区"; a city named like its
     * province (the municipalities) is written once. Empty when the codes are unknown.
     */
    public String getFullAddress() {
        StringBuilder builder = new StringBuilder();
        // A lookup that returns null leaves that part out of the address, just as a "0" code does.
        RegionModel province = "0".equals(provinceCode) ? null : RegionProvinceTable.queryByProvinceId(provinceCode);
        RegionModel city = "0".equals(cityCode) ? null : RegionCityTable.queryByCityId(cityCode);
        RegionModel district = "0".equals(districtCode) ? null : RegionDistrictTable.queryByDistrictId(districtCode);
        if (province != null) {
            builder.append(province.getName());
        }
        // Example: province and city both named 北京市 with district 朝阳区 give 北京市朝阳区, not 北京市北京市朝阳区;
        // with no province, any found city is appended.
        if (city != null && (province == null || !city.getName().equals(province.getName()))) {
            builder.append(city.getName());
        }
        if (district != null) {
            builder.append(district.getName());
        }
        // With all three codes unknown the result is empty, which UserManager.updateProfile takes
        // as a reason to keep the stored region.
        return builder.toString();
    }

    public UserInfo toRongUserInfo() {
        // An empty nickname falls back to the login name.
        String name = TextUtils.isEmpty(nickname) ? loginName : nickname;
        // Without an icon URL the portrait Uri is null; the IM id is null before any login has set
        // it.
        return new UserInfo(rongCloudUserId, name, TextUtils.isEmpty(iconUrl) ? null : Uri.parse(iconUrl));
    }
}
