/*
 * Formats dates in the default time zone, either for display or as file-name stamps; a new
 * SimpleDateFormat per call keeps callers from sharing one formatter.
 */
package com.selsavex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /**
     * 显示用：yyyy-MM-dd HH:mm
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * 文件名用（不含空格与冒号）：yyyyMMdd_HHmmss
     */
    public static String format(long millis) {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(millis));
    }
}
