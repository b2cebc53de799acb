/*
 * Handles splash data and the main tab badges. Registering event receivers requests splash data; a
 * code 50 response caches the splash image on disk and stores the H5 URL. A ProgressReceiver
 * passes progress percentages to the tab index. start and stop add and remove preference
 * listeners, and stop also disconnects IM through StartupManager. Preference changes update the
 * tab 3 dot, connect RongCloud when its token changes and recompute the tab 2 unread count.
 */
package com.selsavex.zxpt.user.presenter.contact;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selsavex.utils.BitmapUtils;
import com.selsavex.utils.ImageLoader;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.progress.ProgressReceiver;
import com.selsavex.zxpt.user.model.json.splash.SplashModel;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;

import java.io.File;
import java.util.ArrayList;

public class SplashPresenter extends BasePresenter<MainTabContract.MainTabView> implements SharedPreferences.OnSharedPreferenceChangeListener, ProgressReceiver.ProgressListener {

    public void registerEventReceivers() {
        // Only dispatches the splash request; receivers are supplied separately by
        // collectEventReceivers.
        handleIntent(RequestIntents.forSplash());
    }

    @Override
    public void onProgress(int percent) {
        // The percent value is passed straight through as the tab index, and is dropped when no
        // view is attached.
        if (getView() != null) {
            getView().setMainTabIndex(percent);
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        if (apiResponse.getRequestCode() == 50) {
            handleSplashData((SplashModel) result);
        }
    }

    private void handleSplashData(final SplashModel splash) {
        // only download the splash image again when its URL has changed
        if (!TextUtils.isEmpty(splash.getImageUrl()) && !splash.getImageUrl().equals(PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_IMAGE_URL))) {
            // Failures are ignored and leave the stored URL unchanged, so the next splash response
            // tries the download again.
            ImageLoader.load(splash.getImageUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onBitmapFailed() {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    BitmapUtils.save(bitmap, new File(AppDirectories.getSplashImagePath()), Bitmap.CompressFormat.JPEG);
                    // The URL is recorded only after the save call, so if the download never
                    // finishes, a later response still sees a mismatch and retries.
                    PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_IMAGE_URL, splash.getImageUrl());
                }
            });
        }
        // Stored on every code 50 response, whether or not the image branch ran.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_H5_URL, splash.getH5Url());
    }

    @Override
    protected void collectEventReceivers(ArrayList<EventReceiver> eventReceivers) {
        // Adds a ProgressReceiver that calls back onProgress; it only joins the list passed in.
        ProgressReceiver progressReceiver = new ProgressReceiver();
        progressReceiver.setListener(this);
        eventReceivers.add(progressReceiver);
    }

    public void refreshRongCloudUnread(boolean isFirstTime) {
        // Shows the stored unread count on tab 2. The exception is a first call with zero or
        // negative unread during a first launch, which shows 1. For example, unread 0 with
        // isFirstTime true and the first-launch flag true gives 1. The preference-driven call
        // passes false and shows 0.
        final int rongCloudUnread = AccountPreferences.getInstance().getInt(SharedPreferenceKey.PREF_RONG_CLOUD_UNREAD_COUNT);
        int number = rongCloudUnread;
        if (rongCloudUnread <= 0 && isFirstTime) {
            if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_FIRST_LAUNCH)) {
                number = 1;
            }
        }
        if (getView() != null) {
            getView().setMainTab2RemindCountView(number);
        }
    }

    @Override
    public void start() {
        super.start();
        PreferenceManager.getInstance().registerListener(this);
        AccountPreferences.getInstance().registerListener(this);
    }

    @Override
    public void stop() {
        super.stop();
        // Besides removing both preference listeners, stop disconnects IM through StartupManager.
        StartupManager.getInstance().disconnectIm();
        PreferenceManager.getInstance().unregisterListener(this);
        AccountPreferences.getInstance().unregisterListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (SharedPreferenceKey.PREF_DISCOVER_RED_CHECK.getKey().equals(key)) {
            // RedCheckRequest writes the flag as a boolean to PreferenceManager; shown as a dot.
            int operationUnread = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_DISCOVER_RED_CHECK) ? 1 : 0;
            getView().setMainTab3RemindCountView(operationUnread);
        } else if (SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN.getKey().equals(key)) {
            // A new RongCloud token triggers a connect. An unread count change recomputes tab 2
            // with isFirstTime false, so the first-launch value of 1 is never applied from here.
            RongCloudManager.getInstance().connect();
        } else if (SharedPreferenceKey.PREF_RONG_CLOUD_UNREAD_COUNT.getKey().equals(key)) {
            refreshRongCloudUnread(false);
        }
    }

}
