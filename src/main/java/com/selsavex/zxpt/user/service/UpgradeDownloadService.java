/*
 * Downloads an app upgrade package and reports progress in a notification. onHandleIntent reads an
 * UpgradeModel and a background flag that defaults to true; unless that URL is already
 * downloading, it stores both in fields, registers the service as a DownloadManager listener and
 * enqueues a task writing to the upgrade APK file. The listener callbacks rely on those fields to
 * draw progress and to record or delete the result, and when the task reaches status 3 they cancel
 * the notification and unregister.
 */
package com.selsavex.zxpt.user.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.selsavex.utils.ApkInstaller;
import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.FileUtils;
import com.selsavex.utils.LogUtils;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.download.DownloadListener;
import com.selsavex.zxpt.user.manager.download.DownloadManager;
import com.selsavex.zxpt.user.manager.download.DownloadTask;
import com.selsavex.zxpt.user.manager.notification.NotificationHelper;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.eventbus.message.MessageEvent;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.navigation.AppDirectories;

import java.io.File;

public class UpgradeDownloadService extends IntentService implements DownloadListener {

    private boolean isBackground;
    private boolean indeterminateShown;
    /**
     * Threshold the next progress value must exceed before the bar is redrawn; it starts at 0 and
     * is set 10 points past each drawn value.
     */
    private int lastProgress;
    private NotificationCompat.Builder notificationBuilder;
    private UpgradeModel upgradeModel;

    public UpgradeDownloadService() {
        super("UpgradeDownloadService");
    }

    private void updateNotification() {
        if (!isBackground) {
            // Notification id 1 matches the cancel in onDownloadFinished, so the same entry is
            // updated and later removed.
            NotificationHelper.getInstance().notifyWithBuilder(1, notificationBuilder);
        }
    }

    @Override
    public void onDownloadFinished(DownloadTask task) {
        if (task.getStatus() == 3) {
            NotificationHelper.getInstance().cancel(1);
            DownloadManager.getInstance().removeTask(task);
            DownloadManager.getInstance().removeListener(this);
        }
    }

    @Override
    public void onDownloadProgress(DownloadTask task) {
        // When the task has no length, the size from the upgrade model is used; if that is also 0,
        // the indeterminate branch below runs instead.
        if(task.getTotalBytes() <= 0) {
            task.setTotalBytes(upgradeModel.getTotalSize());
        }
        if (task.getTotalBytes() > 0) {
            // Example: 3,500,000 of 10,000,000 bytes gives 35; the float cast avoids integer
            // division, which would give 0 for every partial download.
            int progress = (int) ((float) task.getDownloadedBytes() / task.getTotalBytes() * 100);
            // refresh the notification only every 10 percent
            if (progress > lastProgress) {
                notificationBuilder.setProgress(100, progress, false);
                updateNotification();
                // Example: after drawing 35 the threshold becomes 45, so 36 through 45 are skipped
                // and the next redraw happens at 46.
                lastProgress = progress + 10;
            }
        } else if (!indeterminateShown) {
            // Max 0 with indeterminate set shows a spinning bar, and the flag limits this to once
            // per service instance.
            notificationBuilder.setProgress(0, 0, true);
            updateNotification();
            indeterminateShown = true;
        }
    }

    @Override
    public void onDownloadResult(DownloadTask task) {
        LogUtils.log("下载结果改变＝" + task.getResult());
        if (task.getResult() == 1) {
            File upgradeFile = AppDirectories.getUpgradeApkFile(UserApplication.getInstance());

            // The version code and complete flag are saved only after the file is found on disk;
            // otherwise the expected file path is deleted.
            if (FileUtils.exists(upgradeFile.getAbsolutePath())) {
                PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_UPGRADE_FILE_VERSION_CODE, upgradeModel.getVersionCode());
                PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_UPGRADE_FILE_IS_COMPLETE, true);
                if (!isBackground) {
                    ApkInstaller.install(UserApplication.getInstance(), task.getFilePath());
                }
            } else {
                if(!isBackground){
                    EventBusHelper.post(new MessageEvent(ResourceUtils.getString(R.string.toast_upgrade_failed)));
                }
                FileUtils.deleteFile(AppDirectories.getUpgradeApkFile(UserApplication.getInstance()).getAbsolutePath());
            }
        } else if (task.getResult() == -1) {
            if(!isBackground){
                EventBusHelper.post(new MessageEvent(ResourceUtils.getString(R.string.toast_upgrade_failed)));
            }
            FileUtils.deleteFile(AppDirectories.getUpgradeApkFile(UserApplication.getInstance()).getAbsolutePath());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        UpgradeModel model = (UpgradeModel) intent.getSerializableExtra("intent.extra.UPGRADE_MODEL");
        boolean background = intent.getBooleanExtra("intent.extra.UPGRADE_IS_BACKGROUND", true);

        if (model != null) {
            // A second request for the same URL starts no new task; only a foreground request
            // posts the in-progress message.
            if (DownloadManager.getInstance().isDownloading(model.getDownloadUrl())) {
                if (!background) {
                    EventBusHelper.post(new MessageEvent(ResourceUtils.getString(R.string.dialog_upgrade_downloading)));
                }
            } else {
                upgradeModel = model;
                isBackground = background;
                notificationBuilder = NotificationHelper.getInstance().createDefaultBuilder();
                DownloadManager.getInstance().addListener(this);
                // Clearing the complete flag before enqueueing keeps it false unless
                // onDownloadResult later sees result 1 together with an existing file.
                PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_UPGRADE_FILE_IS_COMPLETE, false);
                DownloadTask task = new DownloadTask();
                task.setUrl(upgradeModel.getDownloadUrl());
                task.setFilePath(AppDirectories.getUpgradeApkFile(UserApplication.getInstance()).getAbsolutePath());
                DownloadManager.getInstance().enqueue(task);
                updateNotification();
            }
        }
    }
}
