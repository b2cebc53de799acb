/*
 * Reads strings, string arrays, colors and drawables from the context held by ContextHolder,
 * fetched anew on each call. ContextCompat handles color and drawable lookups across API levels.
 */
package com.selsavex.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.selsavex.view.ContextHolder;

/**
 * 资源读取工具：通过应用Context（ContextHolder）读取资源
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context context() {
        return ContextHolder.getInstance().getContext();
    }

    public static String getString(int resId) {
        return context().getResources().getString(resId);
    }

    /**
     * 带格式参数的字符串（无参数时不做格式化）
     */
    public static String getString(int resId, Object... args) {
        // With no args the plain string is returned, so a literal % in the resource is not treated
        // as a format.
        if (args == null || args.length == 0) {
            return getString(resId);
        }
        return context().getResources().getString(resId, args);
    }

    public static String[] getStringArray(int arrayRes) {
        return context().getResources().getStringArray(arrayRes);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context(), drawableRes);
    }
}
