package com.selsavex.zxpt.user.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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
        AppTestSupport.resetSingletons(PreferenceManager.class, AccountPreferences.class, UserManager.class);
        AppTestSupport.resetEventBus();
        mApp = RuntimeEnvironment.getApplication();
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);
        mServer = AppTestSupport.startServer(new PrintStream(mConsole, true, "UTF-8"));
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
        AppTestSupport.stopServer(mServer);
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
        AppTestSupport.runStartedRequests(mApp);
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
}
