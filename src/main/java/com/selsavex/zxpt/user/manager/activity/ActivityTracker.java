/*
 * Keeps a count of activities between onStart and onStop, raised and lowered by the lifecycle
 * callbacks. The app counts as in front while the count is above zero. Updates and reads share the
 * instance lock, so callers on other threads see the current count.
 */
package com.selsavex.zxpt.user.manager.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities (registered by UserApplication), so push messages know
 * whether the app is in front.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly, so the registered callbacks and every query share one counter.
     */
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private int startedCount;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAppForeground() {
        return startedCount > 0;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Clamped at zero: with count 0, a stray stop leaves 0, and the next start gives 1, so the
        // app reads as in front.
        startedCount = Math.max(0, startedCount - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
