/*
 * Gson-mapped region record that can hold child regions of the same type in its list, so regions
 * nest into a tree. Picker views and toString both show the region's name.
 */
package com.selsavex.zxpt.user.model.json.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class RegionModel implements Clearable {
    @SerializedName("rid")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("pinyin")
    private String mNameSpelling;
    @SerializedName("list")
    private List<RegionModel> mList;

    @Override
    public void clear() {
        if (getList() != null) {
            getList().clear();
        }
    }

    public String getId() {
        // A missing or empty id is replaced with "0" and stored, so later reads skip this check
        // and every caller gets "0" rather than null.
        if (TextUtils.isEmpty(mId)) {
            mId = "0";
        }
        return mId;
    }

    public List<RegionModel> getList() {
        return mList;
    }

    public String getName() {
        return mName;
    }

    public String getNameSpelling() {
        return mNameSpelling;
    }

    public String getPickerViewText() {
        return getName();
    }

    public void setId(String id) {
        mId = id;
    }

    public void setList(List<RegionModel> list) {
        mList = list;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNameSpelling(String nameSpelling) {
        mNameSpelling = nameSpelling;
    }

    @Override
    public String toString() {
        return getName();
    }
}
