/*
 * Decides, from a server UpgradeModel and locally stored version codes, whether to tell an
 * UpgradeListener that there is no upgrade, that a downloaded package is ready to install, or that
 * an upgrade is required. checkUpgrade honours the stored cancel-install and cancel-download
 * codes. checkUpgradeOnLaunch ignores both and, given non-null inputs, always ends in one of the
 * three listener calls. A downloaded package counts only when the APK file exists, its completion
 * flag is set and its recorded version is at least the server's.
 */
package com.selsavex.zxpt.user.manager.upgrade;

import com.selsavex.utils.NetworkUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AppDirectories;

import java.io.File;

/**
 * 升级的管理类
 */
public final class UpgradeManager {
    private static UpgradeManager instance;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        synchronized (UpgradeManager.class) {
            if (instance == null) {
                instance = new UpgradeManager();
            }
        }

        return instance;
    }

    private boolean isUpgradeFileVersionReady(int versionCode) {
        //下载完成的VersionCode是否>=服务器返回的VersionCode
        int upgradeFileVersion = PreferenceManager.getInstance().getInt(SharedPreferenceKey.PREF_UPGRADE_FILE_VERSION_CODE);
        // The versionCode > 0 guard keeps a stored 0 from matching a server code of 0. For
        // example, stored 5 with server 5 is ready, while stored 4 with server 5 is not.
        return versionCode > 0
            && upgradeFileVersion >= versionCode;
    }

    private boolean isInstallCancelled(int versionCode) {
        //取消安装的VersionCode是不是>=服务器返回的VersionCode
        int cancelVersionCode = PreferenceManager.getInstance().getInt(SharedPreferenceKey.PREF_CANCEL_INSTALL_UPGRADE_VERSION_CODE);
        // A cancel record covers every server version up to it: cancelling at 5 also silences 4
        // and 5, but not 6.
        return cancelVersionCode >= versionCode;
    }

    private void handleUpgrade(UpgradeModel model, UpgradeListener listener) {
        if (model == null || listener == null) {
            return;
        }

        if (isDownloadCancelled(model.getVersionCode())) { //用户在取消下载列表中,不再请求下载
            // With a cancelled download the listener is never called. The service starts with the
            // force flag only when the network is available, and otherwise nothing happens.
            if (NetworkUtils.isNetworkAvailable(UserApplication.getInstance())) {
                ActivityNavigator.getInstance().startUpgradeService(UserApplication.getInstance(), model, true); //强制下载
            }
        } else { // 如果用户不再取消下载列表里，则发起升级对话框，进行下载或升级
            listener.onUpgradeRequired(model);
        }
    }

    private boolean isUpgradeFileComplete() {
        File file = AppDirectories.getUpgradeApkFile(UserApplication.getInstance());
        boolean isComplete = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_UPGRADE_FILE_IS_COMPLETE);

        // Both the file and the stored completion flag are required, so a file present without the
        // flag set is not treated as ready.
        return file.exists() && isComplete;
    }

    private boolean isDownloadCancelled(int versionCode) {
        //取消下载的VersionCode是不是>=服务器返回的VersionCode
        int cancelVersionCode = PreferenceManager.getInstance().getInt(SharedPreferenceKey.PREF_CANCEL_DOWNLOAD_UPGRADE_VERSION_CODE);
        return cancelVersionCode >= versionCode;
    }

    /**
     * Codes up to 1 mean no upgrade, since 1 is the version StartupManager stores, and report
     * onNoUpgrade. It stays silent once installing was cancelled.
     */
    public void checkUpgrade(UpgradeModel model, UpgradeListener listener) {
        if (model == null || listener == null) {
            return;
        }
        if (model.getVersionCode() <= 1) {
            //不需要升级
            listener.onNoUpgrade();
            return;
        }

        if (!isInstallCancelled(model.getVersionCode())) { //不在取消的列表中,需要提示
            //如果有下载完的包,直接显示安装对话框
            if (isUpgradeFileComplete()) {
                if (isUpgradeFileVersionReady(model.getVersionCode())) {
                    listener.onUpgradeReady(model);
                } else {
                    handleUpgrade(model, listener);
                }
            } else { //否则就正常走升级流程
                handleUpgrade(model, listener);
            }
        }
    }

    public void release() {

    }

    /**
     * Unlike checkUpgrade, no cancel record is consulted here, so a user who cancelled still gets
     * onUpgradeRequired or onUpgradeReady.
     */
    public void checkUpgradeOnLaunch(UpgradeModel model, UpgradeListener listener) {
        if(model == null || listener == null) {
            return;
        }

        if(model.getVersionCode() <= 1) {
            listener.onNoUpgrade();
            return;
        }

        if(isUpgradeFileComplete()) {
            if(isUpgradeFileVersionReady(model.getVersionCode())) {
                listener.onUpgradeReady(model);
            } else {
                listener.onUpgradeRequired(model);
            }
        } else {
            listener.onUpgradeRequired(model);
        }
    }

    public interface UpgradeListener {
        void onUpgradeRequired(UpgradeModel upgradeModel);
        void onUpgradeReady(UpgradeModel upgradeModel);
        void onNoUpgrade();
    }
}
