/*
 * Answers platform-version checks against Build.VERSION.SDK_INT and reports the screen size in
 * pixels from the display metrics of the ContextHolder context.
 */
package com.selsavex.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;

import com.selsavex.view.ContextHolder;

/**
 * 系统版本与屏幕信息
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 5.0起（含悬浮通知）
     */
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 屏幕像素尺寸
     */
    public static Point getScreenSize() {
        Context context = ContextHolder.getInstance().getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height are in pixels and follow the current orientation of the metrics.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
