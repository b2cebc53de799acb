package com.selsavex.zxpt.user.request.personalservice;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * One H5 activity row of the personal service tab ("site_list" of personal/service): the first is
 * group buying, the others headlines, each opening its url.
 */
public class H5ActivityModel implements Clearable {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void clear() {

    }
}
