/*
 * Holds a bitmap to share and makes a small JPEG thumbnail from it.
 */
package com.selsavex.share.content;

import android.graphics.Bitmap;

import com.selsavex.share.util.ShareUtils;

/**
 * 图片分享内容
 */

public class ImageContent implements ShareContent {

    /**
     * Longest side of the thumbnail in pixels.
     */
    private static final int THUMB_SIZE = 150;

    private transient Bitmap mImgBmp;

    public ImageContent(Bitmap imgBmp) {
        mImgBmp = imgBmp;
    }

    public Bitmap getImgBmp() {
        return mImgBmp;
    }

    /**
     * 缩小后的缩略图字节数组，原图不回收
     */
    public byte[] getThumbByte() {
        if (mImgBmp == null || mImgBmp.getWidth() <= 0 || mImgBmp.getHeight() <= 0) {
            return null;
        }
        // Example: 600x300 gives scale 150/600 = 0.25, so the thumbnail is 150x75. Images already
        // within 150 px keep scale 1, and each side is at least 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(mImgBmp.getWidth(), mImgBmp.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(mImgBmp,
                Math.max(1, Math.round(mImgBmp.getWidth() * scale)),
                Math.max(1, Math.round(mImgBmp.getHeight() * scale)), true);
        // At the same size createScaledBitmap can hand back the source itself, so only a distinct
        // thumbnail is recycled.
        return ShareUtils.bmpToByteArray(thumb, thumb != mImgBmp);
    }
}
