/*
 * Holds splash screen data filled by Gson: activity_url gives a web page address and activity_img
 * an image address, both read-only since there are no setters.
 */
package com.selsavex.zxpt.user.model.json.splash;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * 开屏页数据
 */
public class SplashModel implements Clearable {

    @SerializedName("activity_url")
    private String mH5Url;

    @SerializedName("activity_img")
    private String mImageUrl;


    public String getH5Url() {
        return mH5Url;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public void clear() {
    }
}
