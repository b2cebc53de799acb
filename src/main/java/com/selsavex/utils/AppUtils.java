/*
 * Returns the package name of the application context held by ContextHolder.
 */
package com.selsavex.utils;

import com.selsavex.view.ContextHolder;

/**
 * 应用信息
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getPackageName() {
        return ContextHolder.getInstance().getContext().getPackageName();
    }
}
