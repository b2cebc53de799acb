package com.selsavex.zxpt.user.model.json.file;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.ui.adapter.image.Selectable;

/**
 * A photo of a construction process: its URL and whether it is shown in the shared history
 * (share_flag 1).
 */
public class PhotoModel implements Selectable {

    @SerializedName("url")
    private String mUrl;
    @SerializedName("share_flag")
    private int mShareFlag;

    private boolean mIsSelect;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public boolean isShareFlag() {
        return mShareFlag == 1;
    }

    @Override
    public String getId() {
        return mUrl;
    }

    @Override
    public boolean isSelected() {
        return mIsSelect;
    }

    @Override
    public void setSelect(boolean select) {
        mIsSelect = select;
    }
}
