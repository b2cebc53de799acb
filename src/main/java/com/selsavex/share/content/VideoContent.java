/*
 * Video share content holding a URL, title, description and a thumbnail given either as a resource
 * id or as a file path. The thumbnail bitmap is loaded only when it is asked for.
 */
package com.selsavex.share.content;

import android.graphics.Bitmap;

import com.selsavex.share.util.ShareUtils;

/**
 * 视频分享内容
 */

public class VideoContent implements ShareContent {

    private String mUrl;
    private String mTitle;
    private String mDesc;
    private int mThumbId;
    private String mThumbFilePath;

    public VideoContent(String url, String title,String desc,int thumbId,String thumbFilePath){
        mUrl = url;
        mTitle = title;
        mDesc = desc;
        mThumbId = thumbId;
        mThumbFilePath = thumbFilePath;
    }
    public String getDesc() {
        return mDesc;
    }

    /**
     * Every call loads a fresh bitmap through ShareUtils.loadBitmap from the id and the path.
     */
    public  Bitmap getImgBmp() {
        return ShareUtils.loadBitmap(mThumbId, mThumbFilePath);
    }

    /**
     *缩略图的字节数组
     */
    public byte[] getThumbData(){
        // Stays null when no bitmap loads, so callers get null thumbnail data in that case.
        byte[] data = null;
        Bitmap imgBmp = getImgBmp();
        if(imgBmp != null){
            data = ShareUtils.bmpToByteArray(imgBmp, true);
        }
        return data;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
