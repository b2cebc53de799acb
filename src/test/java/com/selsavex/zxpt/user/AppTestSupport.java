package com.selsavex.zxpt.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.activity.ActivityTracker;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.push.queue.NotifyMsgQueue;
import com.selsavex.zxpt.user.service.RequestService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import server.ApiServer;
import server.Store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh app state, the stand-in server, a login as the login screen does
 * it, and running the request service and the main looper. The static helpers serve the tests
 * that keep their own loops.
 */
public class AppTestSupport {

    public final Application app = RuntimeEnvironment.getApplication();
    public final ByteArrayOutputStream console = new ByteArrayOutputStream();
    public ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public AppTestSupport() throws Exception {
        resetSingletons(AccountPreferences.class, PreferenceManager.class, NotifyMsgQueue.class);
        resetEventBus();
        Field started = ActivityTracker.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.set(ActivityTracker.getInstance(), 0);
        RongIMClient.reset();
        if (RongIM.getInstance() != null) {
            // conversation screens of earlier tests were never closed
            Field shown = RongIM.class.getDeclaredField("shownFragments");
            shown.setAccessible(true);
            ((List<?>) shown.get(RongIM.getInstance())).clear();
        }
        server = startServer(new PrintStream(console, true, "UTF-8"));
    }

    /** The stores are singletons that outlive a test in this JVM; each test starts like a new install. */
    public static void resetSingletons(Class<?>... types) throws Exception {
        for (Class<?> type : types) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * EventBus's default instance delivers on the main looper of the test that created it; an event
     * left pending by an earlier test would hold up its main-thread delivery for good.
     */
    public static void resetEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The app keeps its files on the external storage, as on a phone. */
    public static void mountExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * The stand-in server with the seed on a free loopback port, as the app's API; the phone's
     * storage is mounted, as the main screen saves the start-page ad it fetches there.
     */
    public static ApiServer startServer(PrintStream log) throws Exception {
        mountExternalStorage();
        ApiServer server = new ApiServer(Store.load(new File(ApiServer.DEFAULT_SEED)), log);
        server.start(0);
        ApiResponse.setApiBaseUrl(server.getBaseUrl());
        return server;
    }

    public static void stopServer(ApiServer server) {
        ApiResponse.setApiBaseUrl(null);
        server.stop();
    }

    /**
     * A plain HTTP call to the stand-in server, as the company side or another device would make it
     * (session may be null); a PATCH goes as a POST with the override header, as the app sends it.
     */
    public static String call(ApiServer server, String method, String path, String type, String body, String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod("PATCH".equals(method) ? "POST" : method);
        if ("PATCH".equals(method)) {
            c.setRequestProperty("X-HTTP-Method-Override", "PATCH");
        }
        if (session != null) {
            c.setRequestProperty("Cookie", "qopen_sessionid=" + session);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    /** Runs the request services started so far (each created as the system would). */
    public static void runStartedRequests(Application app) {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (RequestService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(RequestService.class, service).create().get().onHandleIntent(service);
            }
        }
    }

    /** One step of the started requests, 50 ms of the main looper, and 50 ms for the server. */
    public static void step(Application app) throws Exception {
        runStartedRequests(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    /** Lets the main looper and the request service run until the condition holds (15 s at most). */
    public static void until(Application app, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150; i++) {
            step(app);
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Builds and shows the activity of the intent, then idles the main looper. */
    @SuppressWarnings("unchecked")
    public static FragmentActivity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public void stop() {
        // the screens' presenters stay registered on the process-wide event bus until destroyed
        for (ActivityController<?> controller : opened) {
            close(controller.get());
        }
        stopServer(server);
        RongIMClient.reset();
    }

    /** Logs in with an SMS code as the login screen does; returns the server's user. */
    public Store.User login(String mobile) throws Exception {
        app.startService(RequestIntents.forCaptchaImage(mobile, "", ""));
        Matcher code = Pattern.compile("验证码 (\\d{6})").matcher("");
        for (int i = 0; i < 300 && !code.reset(console.toString("UTF-8")).find(); i++) {
            run(10);
        }
        app.startService(RequestIntents.forPhoneCaptcha(mobile, code.group(1)));
        runUntil(() -> PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
        return server.getStore().userByMobile(mobile);
    }

    /** Runs started request services and the main looper for about millis. */
    public void run(int millis) throws Exception {
        for (int elapsed = 0; elapsed <= millis; elapsed += 10) {
            Intent service;
            while ((service = shadowOf(app).peekNextStartedService()) != null
                    && RequestService.class.getName().equals(service.getComponent().getClassName())) {
                shadowOf(app).getNextStartedService();
                Robolectric.buildService(RequestService.class, service).get().onHandleIntent(service);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs requests and the looper until the condition holds (about 15 s at most, for a loaded machine). */
    public void runUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750 && !condition.call(); i++) {
            run(10);
        }
        assertTrue("condition not reached", condition.call());
    }

    /** Starts a screen with the intent as the system would; it is closed at the end of the test. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes a screen opened with open (once). */
    public void close(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The next activity the app started (skipping services), built and shown as the system would. */
    public <T extends Activity> T startNext(Class<T> type) throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        assertTrue("started " + next.getComponent().getClassName(), type.getName().equals(next.getComponent().getClassName()));
        return open(type, next);
    }

    /** The fragment on screen in the activity's fragment container. */
    public static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** The texts of the shown text views under view (of an activity: its window), joined by '|'. */
    public static String texts(Object viewOrActivity) {
        View view = viewOrActivity instanceof Activity ? ((Activity) viewOrActivity).getWindow().getDecorView() : (View) viewOrActivity;
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /** The shown view under root whose text is text, or null. */
    public static View findText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder sb) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
