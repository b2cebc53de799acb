/*
 * Converts dp to pixels using the display density of the ContextHolder context.
 */
package com.selsavex.utils;

import android.content.Context;

import com.selsavex.view.ContextHolder;

/**
 * 尺寸转换
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp转px（四舍五入）
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 rounds to nearest, e.g. 3dp at density 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (dp * getDensity(ContextHolder.getInstance().getContext()) + 0.5f);
    }
}
