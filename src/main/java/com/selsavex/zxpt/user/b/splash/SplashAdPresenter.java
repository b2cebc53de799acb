/*
 * Drives the launch ad screen. It shows the cached splash image only when a stored H5 URL exists
 * and the image file is on disk, then closes the page three seconds later through the presenter's
 * handler. Skipping closes the page at once. Tapping through closes the page and opens the stored
 * URL in a web view. Each path logs a title through RequestLauncher.
 */
package com.selsavex.zxpt.user.b.splash;

import android.os.Message;
import android.text.TextUtils;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.io.File;

public class SplashAdPresenter extends BasePresenter<SplashAdContract.SplashAdView> {

    public void showAdOrFinish() {
        String h5Url = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_H5_URL);
        File file = getSplashFile();
        // Both conditions are needed: with no URL or no file, the page is finished at once.
        // Building the file path also creates the image directory chain.
        if (!TextUtils.isEmpty(h5Url) && file.exists()) {
            getView().showActivityImage(getSplashFile());
            // 广告图展示 3 秒后自动结束
            handler.sendEmptyMessageDelayed(2, 3000L);
        } else {
            finishSplash();
        }
    }

    private void finishSplash() {
        // Null-checked, so a finish request that arrives after the view has detached does nothing.
        if (getView() != null) {
            getView().finishPage();
        }
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 2:
                // Message 2 is the one scheduled by showAdOrFinish; it is ignored once the view is
                // gone.
                if (!isViewDetached()) {
                    RequestLauncher.logTitle("启动广告页-结束");
                    finishSplash();
                }
                break;
            default:
                break;
        }
    }

    public void skipAd() {
        RequestLauncher.logTitle("启动广告页-跳过");
        finishSplash();
    }

    public void enterMainAfterAd() {
        finishSplash();
        ActivityNavigator.getInstance().openWebViewSimple(getActivity(), PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_H5_URL));
        RequestLauncher.logTitle("启动广告页-启动");
    }

    private File getSplashFile() {
        return new File(AppDirectories.getSplashImagePath());
    }
}
