/*
 * Describes an available app update that Gson reads from version_code, version_name, download_url,
 * update_content and size. It is Serializable so it can travel as an Intent extra; the upgrade
 * download service reads its URL, size and version code.
 */
package com.selsavex.zxpt.user.model.json.settings;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;

/**
 * 升级数据模型
 */
public class UpgradeModel implements Clearable, Serializable {

    @SerializedName("version_code")
    private int mVersionCode;

    @SerializedName("version_name")
    private String mVersionName;

    @SerializedName("download_url")
    private String mDownloadUrl;

    @SerializedName("update_content")
    private String mContent;

    /**
     * Total package size in bytes, used as a fallback when a download task reports no length; it
     * has no setter, so only deserialization fills it.
     */
    @SerializedName("size")
    private long mTotalSize;

    public String getContent() {
        return mContent;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    @Override
    public void clear() {
    }
}
