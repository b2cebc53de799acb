/*
 * Startup screen. initData starts StartupManager, then reads the main tab index and notification
 * message and passes the intent to DeepLinkHandler; onNewIntent repeats the reading. initView
 * hides the toolbar, initializes push messages and shows the logo fragment. The logo, guide and
 * advertisement fragments report back through listener callbacks, and each path ends in navToMain.
 * navToMain closes this screen and opens the main screen with the stored tab index and message.
 * The back key is swallowed so the sequence cannot be left midway.
 */
package com.selsavex.zxpt.user.ui.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.push.PushMessageManager;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.deeplink.DeepLinkHandler;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.splash.SplashAdvertisementFragment;
import com.selsavex.zxpt.user.ui.fragment.splash.SplashGuideFragment;
import com.selsavex.zxpt.user.ui.fragment.splash.SplashLogoFragment;

import java.io.File;

public class SplashActivity extends BaseActivity implements SplashAdvertisementFragment.AdvertisementFragmentFinishListener,
        SplashGuideFragment.GuideFragmentListener, SplashLogoFragment.LogoFragmentListener {

    private SampleNotifyMsg mSampleNotifyMsg;
    /**
     * Stays 0 when the intent carries no tab index.
     */
    private int mMainTabIndex = 0;
    
    public static Intent getCallingIntent(Context context, int mainTabIndex, SampleNotifyMsg msg) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK clears the task's existing activities, so the splash becomes
        // the new root. It also lets callers without an activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("intent.extra.MAIN_TAB_INDEX", mainTabIndex);
        intent.putExtra("intent.extra.NOTIFY_MSG", msg);
        return intent;
    }

    @Override
    public void advertisementFragmentFinish() {
        showOpenMyHouse();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    public void guideFragmentFinish() {
        showOpenMyHouse();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        StartupManager.getInstance().initialize();
        getDataFromIntent(intent);
    }
    
    @Override
    protected void initView() {
        setGoneToolbar();
        PushMessageManager.getInstance().init(this);
        showFragment(SplashLogoFragment.getInstance());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed to super and is reported as unhandled, so it does not leave this
        // screen. Other keys behave normally.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * After the logo: the guide on the first start after install, else the advertisement when one
     * is stored, else the main screen. The guide and the ad lead on to the main screen.
     */
    @Override
    public void onLogoFragmentFinish() {
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_FIRST_INSTALL)) {
            showFragment(SplashGuideFragment.getInstance());
        } else if (hasAd()) {
            showFragment(SplashAdvertisementFragment.getInstance());
        } else {
            showOpenMyHouse();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch of the running activity re-reads the tab index and message, so navToMain uses
        // the newest values.
        getDataFromIntent(intent);
    }
    
    private void getDataFromIntent(Intent intent) {
        // getSerializableExtra gives null when no message was sent, and that null is passed on to
        // the main screen.
        mSampleNotifyMsg = (SampleNotifyMsg) intent.getSerializableExtra("intent.extra.NOTIFY_MSG");
        mMainTabIndex = intent.getIntExtra("intent.extra.MAIN_TAB_INDEX", 0);
        // A link such as zxptuser://launch/construction (manifest) is run by MainActivity.onResume.
        DeepLinkHandler.getInstance().handleIntent(intent);
    }

    /**
     * An advertisement counts as present only when a stored H5 URL is non-empty and the splash
     * image file exists. If either is missing, the flow goes straight to the main screen.
     */
    private boolean hasAd() {
        String h5Url = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_H5_URL);
        File file = new File(AppDirectories.getSplashImagePath());
        return !TextUtils.isEmpty(h5Url) && file.exists();
    }

    private void navToMain() {
        // Closes the splash, then opens the main screen with the tab index and message from the
        // latest intent.
        finish();
        ActivityNavigator.getInstance().openMainActivity(this, mMainTabIndex, mSampleNotifyMsg);
    }

    /**
     * Every finish callback from the guide, the advertisement and the logo routes through here to
     * navToMain.
     */
    private void showOpenMyHouse() {
        navToMain();
    }
}
