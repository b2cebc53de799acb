/*
 * Shows a short toast from any thread, using the context ContextHolder holds; calls off the main
 * thread are posted to a handler on the main looper, so each toast is built on the main thread.
 */
package com.selsavex.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.selsavex.view.ContextHolder;

/**
 * Toast工具：在应用Context上显示短Toast，可在任意线程调用
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(int resId) {
        show(ResourceUtils.getString(resId));
    }

    public static void show(final String text) {
        // Null or empty text shows nothing, including a resource id that resolves to an empty
        // string.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ContextHolder.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            // The posted runnable calls show again on the main thread, where the looper check now
            // passes.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }
}
