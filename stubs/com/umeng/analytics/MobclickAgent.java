// Stand-in for Umeng analytics (com.umeng.analytics), with the one-letter member names the app calls: events, page
// starts and activity resumes/pauses are kept in-process (getRecords) and logged when logging is on.
package com.umeng.analytics;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> RECORDS = new ArrayList<>();
    private static boolean logEnabled;

    /** Records an event. */
    public static void a(String eventId) {
        record("event:" + eventId);
    }

    /** Records a page start. */
    public static void b(String pageName) {
        record("page:" + pageName);
    }

    /** Records that the activity left the screen. */
    public static void a(Activity activity) {
        record("pause:" + activity.getClass().getSimpleName());
    }

    /** Records that the activity came on screen. */
    public static void b(Activity activity) {
        record("resume:" + activity.getClass().getSimpleName());
    }

    /** Turns the log of records on or off (the app's disableLog). */
    public static void a(boolean enabled) {
        logEnabled = enabled;
    }

    /** Turns the log of records on or off (the app's setLogEnabled). */
    public static void b(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Everything recorded so far, oldest first, as "event:ID", "page:NAME", "resume:ACTIVITY" or "pause:ACTIVITY".
     */
    public static synchronized List<String> getRecords() {
        return new ArrayList<>(RECORDS);
    }

    private static synchronized void record(String record) {
        RECORDS.add(record);
        if (logEnabled) {
            Log.d(TAG, record);
        }
    }
}
