/*
 * Runs app-wide startup work and keeps a little in-memory page state in one lazily created
 * singleton. initialize() compares the stored version code with the current code 1 to set the
 * first-install and first-launch flags, and cleans files and cache on a first launch. It then
 * starts the login, account sync, contacts sync and IM connection work in that order. logout()
 * deletes local friend data and account preferences without disconnecting, while disconnectIm()
 * stops location and the IM connection.
 */
package com.selsavex.zxpt.user.manager.startup;

import com.selsavex.utils.DensityUtil;
import com.selsavex.utils.FileUtils;
import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.CacheTable;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.account.AccountSyncManager;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.navigation.AppDirectories;

/**
 * 最底层manager，负责一些全局配置信息
 */
public final class StartupManager {

    private static StartupManager instance;

    /**
     * Held only in memory. This class never writes prePageName or currentPageName to preferences.
     */
    private String prePageName;
    private String currentPageName;

    private StartupManager() {

    }

    public static StartupManager getInstance() {
        synchronized (StartupManager.class) {
            if (instance == null) {
                instance = new StartupManager();
            }
        }

        return instance;
    }

    public void setPrePageName(String prePageName) {
        this.prePageName = prePageName;
    }

    public String getPrePageName() {
        return prePageName;
    }

    public void setCurrentPageName(String currentPageName) {
        this.currentPageName = currentPageName;
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public void onStartup() {

    }

    public void initialize() {
        int storedCode = PreferenceManager.getInstance().getInt(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE);
        // With the current code 1, storedCode <= 0 and 1 > storedCode are the same test for any
        // int, so both flags always take the same value: a stored 0 sets both true, and a stored 1
        // sets both false.
        if (storedCode <= 0) {
            PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_FIRST_INSTALL, true);
        } else {
            PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_FIRST_INSTALL, false);
        }

        //1为当前版本号
        if (1 > storedCode) {
            PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_FIRST_LAUNCH, true);
        } else {
            PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_FIRST_LAUNCH, false);
        }
        // Written only after both comparisons, so this launch still sees the old value and the
        // next initialize() reads 1. putValue accepts the boxed 1 only if the key's declared class
        // is Integer.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);


        // A first launch removes the upgrade APK and the crash and log directories and empties
        // CacheTable, all before any sync starts.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_FIRST_LAUNCH)) {
            FileUtils.deleteFile(AppDirectories.getUpgradeApkFile(UserApplication.getInstance()).getAbsolutePath());
            FileUtils.deleteFile(AppDirectories.getCrashDir());
            FileUtils.deleteFile(AppDirectories.getLogDir());
            CacheTable.deleteAll();
        }


        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            UserApplication.getInstance().startService(RequestIntents.forLoadingFlag(false));
        }

        AccountSyncManager.getInstance().startSync();

        //登陆融云
        UserApplication.getInstance().startService(RequestIntents.forContactsSync());
        RongCloudManager.getInstance().connect();

        LogUtils.log("density====" + DensityUtil.getDensity(UserApplication.getInstance()), new Object[0]);
    }

    public void disconnectIm() {
        LocationManager.getInstance().stopLocation();
        RongCloudManager.getInstance().disconnect();
    }

    public void logout() {
        FriendGroupTable.deleteAll();
        FriendTable.deleteAll();
        // After this, connect() reads PREF_IS_LOGIN as false and, if it finds no token, requests a
        // guest token.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, false);
        AccountPreferences.getInstance().clear();
    }
}
