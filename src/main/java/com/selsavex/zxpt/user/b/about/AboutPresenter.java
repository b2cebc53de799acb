/*
 * Drives the about screen by reflecting login state, showing the version, sending logout and
 * upgrade-check requests, clearing caches and installing a downloaded APK. Request results arrive
 * in onRequestSuccess and onRequestFailure and are told apart by request code. An upgrade result
 * is handed to UpgradeManager, which answers through onNoUpgrade, onUpgradeRequired or
 * onUpgradeReady, and each of these opens the matching dialog. start must run before any request
 * succeeds, because it creates the file uploader that onRequestSuccess passes every result to.
 * stop undoes the preference registration made in start and releases the upgrade manager.
 */
package com.selsavex.zxpt.user.b.about;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsavex.utils.ApkInstaller;
import com.selsavex.utils.FileUtils;
import com.selsavex.utils.LogUtils;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.imagepick.ImageUploadPresenter;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.manager.upgrade.UpgradeManager;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.io.File;
import java.util.List;

public class AboutPresenter extends BasePresenter<AboutContract.AboutView> implements SharedPreferences.OnSharedPreferenceChangeListener,
        UpgradeManager.UpgradeListener {
    private ImageUploadPresenter fileUploader;

    @Override
    public void onRequestFailure(ApiResponse response, RequestFailure failure) {
        super.onRequestFailure(response, failure);
        // Only a failure with code 14 shows the toast. A success with that code is treated below
        // as an upgrade result, and other failures get only the base handling.
        if (response.getRequestCode() == 14) {
            if (getView() != null) {
                getView().showCheckUpgradeFailedToast();
            }
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse response, Object realData) {
        super.onRequestSuccess(response, realData);
        // Code 11 is handled as a finished logout: the session is cleared through StartupManager
        // before the splash screen opens.
        if (response.getRequestCode() == 11) {
            StartupManager.getInstance().logout();
            ActivityNavigator.getInstance().openSplash(getActivity(), 0);
        } else if (response.getRequestCode() == 14) {
            // The payload is cast to UpgradeModel, and UpgradeManager replies through one of this
            // class's UpgradeListener callbacks with this as the listener.
            UpgradeManager.getInstance().checkUpgrade((UpgradeModel) realData, this);
        }
        // This runs for every successful response whatever its code, so fileUploader must already
        // have been created by start.
        fileUploader.onUploadResult(response, realData);
    }

    @Override
    public void onUpgradeReady(UpgradeModel upgradeModel) {
        if (getView() != null) {
            getView().showUpgradeInstallDialog(upgradeModel);
        }
    }

    public void loadVersion() {
        // getView is not null-checked here, so call this only while the view is attached.
        String versionName = ResourceUtils.getString(R.string.setting_version_name, "1.0.0");
        getView().showVersion(versionName);
    }

    @Override
    public void onUpgradeRequired(UpgradeModel upgradeModel) {
        if (getView() != null) {
            getView().showUpgradeDownloadingDialog(upgradeModel);
        }
    }

    public void startUpgrade(UpgradeModel upgradeModel) {
        ActivityNavigator.getInstance().startUpgradeService(getContext(), upgradeModel, false);
    }

    @Override
    public void onNoUpgrade() {
        if (getView() != null) {
            getView().showUpgradeNewestDialog();
        }
    }

    @Override
    public void start() {
        super.start();
        // While registered, a change to the login flag re-runs checkLoginState through
        // onSharedPreferenceChanged. The matching unregister happens in stop.
        PreferenceManager.getInstance().registerListener(this);
        // The uploader shares this presenter's request manager and handler, and its listener only
        // logs how many file ids it holds.
        fileUploader = new ImageUploadPresenter(getRequestManager(), handler);
        fileUploader.setListener(new ImageUploadPresenter.UploadView() {
            @Override
            public void onUploadStart() {
            }

            @Override
            public void onFilesChanged(List<String> fileIdList) {
                LogUtils.log("fileIdList" + fileIdList.size());
            }

            @Override
            public void onUploadDone() {
            }
        });
    }

    @Override
    public void stop() {
        super.stop();
        PreferenceManager.getInstance().unregisterListener(this);
        UpgradeManager.getInstance().release();
    }

    /**
     * Reads the stored login flag to pick the logged-in or logged-out layout, with no null check
     * on the view.
     */
    public void checkLoginState() {
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            getView().showLoginView();
        } else {
            getView().showLogoutView();
        }
    }

    public void requestLogout() {
        this.handleIntent(RequestIntents.forLogout());
    }

    public void openLoginPage() {
        ActivityNavigator.getInstance().openLogin(UserApplication.getInstance());
    }

    public void requestCheckUpgrade() {
        this.handleIntent(RequestIntents.withLoadingDialogEnabled());
    }

    public void openAgreementPage() {
        ActivityNavigator.getInstance().openMyProfile(UserApplication.getInstance());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other preference key are ignored.
        if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
            checkLoginState();
        }
    }

    /**
     * Empties the app's cache folders (internal, external and the temp folder of picked and
     * compressed images).
     */
    public void clearCache() {
        Context context = UserApplication.getInstance();
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        // The temp folder is emptied only while external storage is mounted, whereas the two cache
        // dirs are always attempted.
        if (FileUtils.isExternalStorageMounted()) {
            deleteChildren(AppDirectories.getTempDir());
        }
    }

    /**
     * Deletes each entry inside dir but keeps dir itself. A null dir, or a null listFiles result
     * (not a directory, or an I/O error), does nothing.
     */
    private void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile(child);
            }
        }
    }

    public void installApk() {
        ApkInstaller.install(UserApplication.getInstance(), AppDirectories.getUpgradeApkFile(UserApplication.getInstance()).getAbsolutePath());
    }
}
