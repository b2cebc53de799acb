/*
 * Checks and requests single runtime permissions. It records in private SharedPreferences which
 * permissions were requested, so checkPermission can tell a first request from a permanent denial.
 */
package com.selsavex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public final class PermissionUtils {

    private static final String PREFS = "permission_utils";

    private PermissionUtils() {
    }

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否还能弹出申请：从未申请过，或被拒绝但未选择“不再询问”
     */
    public static boolean checkPermission(Activity activity, String permission) {
        // A permission never requested returns true. Once requested, the rationale flag decides;
        // that flag is also false after a grant, so check hasPermission first.
        return !prefs(activity).getBoolean(permission, false)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // The flag is stored before the dialog, so later checks see that the permission was asked
        // for.
        prefs(activity).edit().putBoolean(permission, true).apply();
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
