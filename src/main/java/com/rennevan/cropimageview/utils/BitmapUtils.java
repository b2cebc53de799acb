/*
 * Checks and releases bitmaps, acting only on one that is non-null and not yet recycled.
 */
package com.rennevan.cropimageview.utils;

import android.graphics.Bitmap;

/**
 * 图片回收工具
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 非空且未回收
     */
    public static boolean isAvailable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    public static void recycle(Bitmap bitmap) {
        if (isAvailable(bitmap)) {
            bitmap.recycle();
        }
    }
}
