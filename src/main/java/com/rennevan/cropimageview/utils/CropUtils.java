/*
 * Computes where a bitmap lands when scaled, with its proportions kept, to fit centered in a view.
 */
package com.rennevan.cropimageview.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * 裁剪计算
 */
public final class CropUtils {

    private CropUtils() {
    }

    /**
     * 图片按比例居中放入view后所占的区域（可放大，也可缩小）
     */
    public static Rect getBitmapRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        // Any non-positive size gives an empty Rect.
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return new Rect();
        }
        // Example: a 1000x500 bitmap in a 300x300 view scales by min(0.3, 0.6) = 0.3 to 300x150,
        // at left 0 and top 75.
        double scale = Math.min((double) viewWidth / bitmapWidth, (double) viewHeight / bitmapHeight);
        int width = (int) Math.round(bitmapWidth * scale);
        int height = (int) Math.round(bitmapHeight * scale);
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * Uses the view's current size, so before layout the result is empty.
     */
    public static Rect getBitmapRectInView(Bitmap bitmap, View view) {
        return getBitmapRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
    }
}
