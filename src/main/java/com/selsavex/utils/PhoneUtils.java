/*
 * Opens the dialer with the trimmed number filled in. ACTION_DIAL needs no call permission, and
 * NEW_TASK lets a non-activity context start it.
 */
package com.selsavex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具：打开拨号界面（号码为空时只打开拨号盘）
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number == null ? "" : number.trim())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
