/*
 * Holds the link, title, description and thumbnail source for a music share.
 */
package com.selsavex.share.content;

import android.graphics.Bitmap;

import com.selsavex.share.util.ShareUtils;

/**
 * 音乐分享内容
 */

public class MusicContent implements ShareContent {

    private String mUrl;
    private String mTitle;
    private String mDesc;
    /**
     * Used when positive; otherwise mThumbFilePath is tried.
     */
    private int mThumbId;
    private String mThumbFilePath;

    public MusicContent(String url, String title, String desc, int thumbId, String thumbFilePath) {
        mUrl = url;
        mTitle = title;
        mDesc = desc;
        mThumbId = thumbId;
        mThumbFilePath = thumbFilePath;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * 缩略图的字节数组：资源id优先，其次是文件
     */
    public byte[] getThumbData() {
        Bitmap bmp = ShareUtils.loadBitmap(mThumbId, mThumbFilePath);
        // The thumbnail is decoded again on each call and recycled after compressing; the result
        // is null when neither source gives a bitmap.
        return bmp == null ? null : ShareUtils.bmpToByteArray(bmp, true);
    }
}
