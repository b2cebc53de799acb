package com.selsavex.view;

import android.content.Context;

/**
 * Context单例
 * <p>
 * The application Context of the helper libraries (com.selsavex.utils, com.selsavex.view). It is set once
 * at start, in UserApplication.onCreate():
 * {@code com.selsavex.view.ContextHolder.getInstance().setContext(this);}
 */
public class ContextHolder {

    private static ContextHolder instance = null;

    private Context context;

    public static ContextHolder getInstance() {
        // The instance is created lazily under the class lock, so concurrent first callers share
        // one holder. The stored context is whatever was set last.
        synchronized (ContextHolder.class) {
            if (instance == null) {
                instance = new ContextHolder();
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
