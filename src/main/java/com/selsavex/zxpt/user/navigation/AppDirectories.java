/*
 * Builds the app's on-disk layout under external storage: a fixed root folder, then zxerp/user,
 * then crash, log, temp and img subfolders. Each directory getter recomputes its path from the one
 * above and asks FileUtils to create it. Calling any getter therefore also runs the creation step
 * for every parent on the way.
 */
package com.selsavex.zxpt.user.navigation;

import android.content.Context;
import android.os.Environment;

import com.selsavex.utils.DateFormatter;
import com.selsavex.utils.FileUtils;

import java.io.File;

public final class AppDirectories {

    /**
     * Returns null when external storage is not mounted; getAppRootDir handles that case with its
     * own fallback.
     */
    public static File getExternalRootDir() {
        if (FileUtils.isExternalStorageMounted()) {
            File rootDir = new File(Environment.getExternalStorageDirectory(), "qijia");
            FileUtils.createDirectory(rootDir);
            return rootDir;
        } else {
            return null;
        }
    }

    public static File getUpgradeApkFile(Context context) {
        return FileUtils.getCacheFile(context, "upgrade.apk");
    }

    /**
     * Strips every ".jpg" occurrence before appending one, so "room.jpg" and "room" both map to
     * temp/room.jpg. A null name throws on contains.
     */
    public static String getImagePath(String photoName) {
        if (photoName.contains(".jpg")) {
            photoName = photoName.replace(".jpg", "");
        }
        return getTempDir() + File.separator + photoName + ".jpg";
    }

    public static File getAppRootDir() {
        File rootDir = getExternalRootDir();
        // Falls back to the same root path, but the root is not created on this branch; only the
        // zxerp folder below is passed to createDirectory.
        if (rootDir == null) {
            rootDir = new File(Environment.getExternalStorageDirectory(), "qijia");
        }
        File tmpFile = new File(rootDir.getAbsolutePath() + File.separator + "zxerp");
        FileUtils.createDirectory(tmpFile);
        return tmpFile;
    }

    public static File getUserDir() {
        File tmpFile = new File(getAppRootDir().getAbsolutePath() + File.separator + "user");
        FileUtils.createDirectory(tmpFile);
        return tmpFile;
    }

    public static File getCrashDir() {
        File tmpFile = new File(getUserDir().getAbsolutePath() + File.separator + "crash");
        FileUtils.createDirectory(tmpFile);
        return tmpFile;
    }

    /**
     * Only builds the path; the file itself is not created. The name carries the formatted current
     * time, so each call can give a new file.
     */
    public static File getCrashLogFile() {
        return new File(getCrashDir().getAbsolutePath() + File.separator
                + "crash_" + DateFormatter.format(System.currentTimeMillis()) + ".txt");
    }

    public static File getLogDir() {
        File tmpFile = new File(getUserDir().getAbsolutePath() + File.separator + "log");
        FileUtils.createDirectory(tmpFile);
        return tmpFile;
    }

    public static File getTempDir() {
        File tmpFile = new File(getUserDir().getAbsolutePath() + File.separator + "temp");
        FileUtils.createDirectory(tmpFile);
        return tmpFile;
    }

    /**
     * This is the path the splash ad presenter checks for existence. Computing it also creates the
     * img directory chain.
     */
    public static String getSplashImagePath() {
        return getImageDir() + File.separator + "splash.jpg";
    }

    public static File getImageDir() {
        File tmpFile = new File(getUserDir().getAbsolutePath() + File.separator + "img");
        FileUtils.createDirectory(tmpFile);
        return tmpFile;
    }
}
