package com.selsavex.zxpt.user.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.service.RequestService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebounceReset;
import server.ApiServer;
import server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens against the stand-in server: each test starts like a new install, with a
 * server of its own.
 */
public abstract class AccountTestBase {

    protected static final String MOBILE = "13800000001";

    protected Application mApp;
    protected ApiServer mServer;
    protected ByteArrayOutputStream mConsole = new ByteArrayOutputStream();
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    @Before
    public void setUpAccount() throws Exception {
        DebounceReset.reset();
        for (Class<?> type : new Class<?>[]{PreferenceManager.class, AccountPreferences.class, UserManager.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // EventBus's default instance delivers on the main looper of the test that created it.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        mApp = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);
        mServer = new ApiServer(Store.load(new File(ApiServer.DEFAULT_SEED)), new PrintStream(mConsole, true, "UTF-8"));
        mServer.start(0);
        ApiResponse.setApiBaseUrl(mServer.getBaseUrl());
    }

    /**
     * Closes the screens of the test, so that their presenters leave the (process-wide) event bus
     * before the next test.
     */
    @After
    public void tearDownAccount() throws Exception {
        waitWithRequests(200);
        for (ActivityController<? extends Activity> controller : mControllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        ApiResponse.setApiBaseUrl(null);
        mServer.stop();
    }

    /** Logs in through the app's login and profile requests, as the login screen does. */
    protected void login() throws Exception {
        mServer.getStore().putSmsCode(MOBILE, "246810");
        mApp.startService(RequestIntents.forPhoneCaptcha(MOBILE, "246810"));
        until(() -> PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
        mApp.startService(RequestIntents.forLoadingFlag(false));
        waitWithRequests(300);
    }

    protected Store.User serverUser() {
        return mServer.getStore().userByMobile(MOBILE);
    }

    /** Lets the main looper run, and the requests sent meanwhile go through the request service. */
    protected void waitWithRequests(int millis) throws Exception {
        Intent service;
        while ((service = shadowOf(mApp).getNextStartedService()) != null) {
            if (RequestService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(RequestService.class, service).create().get().onHandleIntent(service);
            }
        }
        Thread.sleep(millis / 2);
        idle(millis / 2);
    }

    protected void until(Callable<Boolean> condition) throws Exception {
        boolean met = condition.call();
        for (int i = 0; i < 100 && !met; i++) {
            waitWithRequests(100);
            met = condition.call();
        }
        assertTrue(met);
    }

    /** The next activity the app started, or null. */
    protected Intent next() {
        return shadowOf(mApp).getNextStartedActivity();
    }

    protected Intent awaitNext() throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = next()) != null);
        return next[0];
    }

    /** The next activity started from the given activity, or else from the application; or null. */
    protected Intent nextFrom(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : next();
    }

    /** The next activity started from the given activity (or else from the application). */
    protected Intent awaitStartedFrom(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = nextFrom(activity)) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        T activity = (T) controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The fragment on screen in the activity's fragment container. */
    protected static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
