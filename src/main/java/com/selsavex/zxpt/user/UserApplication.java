package com.selsavex.zxpt.user;

import android.app.Application;

import com.selsavex.share.ShareManager;
import com.selsavex.view.ContextHolder;
import com.selsavex.zxpt.user.manager.activity.ActivityTracker;
import com.selsavex.zxpt.user.manager.font.IconFontManager;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;

/**
 * The app object. It is created before any screen, so everything that the rest of the code reaches
 * through getInstance() (preferences, tables, request dispatch) has its context from here on.
 */
public class UserApplication extends Application {

    private static UserApplication instance;

    public static UserApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The helper library reads resources and shows toasts through this context.
        ContextHolder.getInstance().setContext(this);
        // Push messages ask it whether the app is in front.
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // Nothing else starts these: the IM SDK, the city locator and the icon font.
        RongCloudManager.getInstance().init(this);
        LocationManager.getInstance().init();
        IconFontManager.getInstance().init();
    }

    /**
     * Gets the share library ready (its context and platform keys); called before a share dialog.
     */
    public void initShareSdk() {
        ShareManager.getInstance().init(this);
    }
}
