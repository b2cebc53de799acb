/*
 * Forwards event, page and logging calls to the Umeng MobclickAgent API, through its single-letter
 * methods. Each call sits in a try/catch for both Exception and Error that prints the stack trace,
 * so an analytics failure never reaches the caller. The two string-taking methods skip the call
 * for null or empty input.
 */
package com.selsavex.zxpt.user.navigation;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public final class AnalyticsHelper {

    public static void trackEvent(String eventId) {
        // Null or empty event ids skip the SDK call.
        if (!TextUtils.isEmpty(eventId)) {
            try {
                MobclickAgent.a(eventId);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    public static void trackPageView(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            try {
                MobclickAgent.b(pageName);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    public static void pausePage(Activity activity) {
        try {
            MobclickAgent.a(activity);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public static void resumePage(Activity activity) {
        try {
            MobclickAgent.b(activity);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public static void disableLog() {
        try {
            // Always passes a fixed false rather than a value chosen by the caller.
            MobclickAgent.a(false);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public static void setLogEnabled(boolean enabled) {
        try {
            MobclickAgent.b(enabled);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
