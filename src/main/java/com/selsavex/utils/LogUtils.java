/*
 * Sends debug, info and error messages to android.util.Log under a default or given tag, all gated
 * by the public enabled flag. The varargs overloads format first and fall back to the raw text.
 */
package com.selsavex.utils;

import android.util.Log;

/**
 * 日志工具：android.util.Log的包装
 */
public final class LogUtils {

    private static final String TAG = "selsavex";

    /**
     * 是否输出日志
     */
    public static boolean enabled = true;

    private LogUtils() {
    }

    public static void log(String msg) {
        if (enabled) {
            // String.valueOf turns a null message into "null", so Log always gets a non-null
            // string.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * A call with exactly two Strings binds to log(tag, msg), not to this overload.
     */
    public static void log(String format, Object... args) {
        log(format(format, args));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String format, Object... args) {
        e(TAG, format(format, args));
    }

    public static void logError(Throwable throwable) {
        if (enabled) {
            Log.e(TAG, String.valueOf(throwable), throwable);
        }
    }

    private static String format(String format, Object... args) {
        // Without args the text is returned as is, so a stray % is not parsed; a bad pattern also
        // returns the raw text.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
