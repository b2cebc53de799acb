/*
 * Opens the system installer for a local APK, handing it over as a FileProvider content URI under
 * the authority "<package>.fileprovider".
 */
package com.selsavex.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装APK：打开系统安装界面
 */
public final class ApkInstaller {

    private ApkInstaller() {
    }

    public static void install(Context context, String apkPath) {
        // A null or missing path returns quietly and starts nothing.
        if (apkPath == null || !new File(apkPath).exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
