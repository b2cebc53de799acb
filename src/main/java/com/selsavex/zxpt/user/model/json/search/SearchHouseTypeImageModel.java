/*
 * Carries one entry of case-search results grouped by house type: Gson maps house_name to the
 * type's name and count to the number of images for that type, and getters and setters expose
 * both.
 */
package com.selsavex.zxpt.user.model.json.search;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * 搜索案例  按照户型分类 图片数量数据模型
 */
public class SearchHouseTypeImageModel implements Clearable {

    @SerializedName("house_name")
    private String mName;

    @SerializedName("count")
    private int mHouseTypeImgCount;

    public int getHouseTypeImgCount() {
        return mHouseTypeImgCount;
    }

    public String getName() {
        return mName;
    }

    public void setHouseTypeImgCount(int houseTypeImgCount) {
        mHouseTypeImgCount = houseTypeImgCount;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public void clear() {
    }
}
