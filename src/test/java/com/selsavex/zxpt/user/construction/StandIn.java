package com.selsavex.zxpt.user.construction;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
 * The app in a fresh state against the stand-in server on a free loopback port, for the
 * complaint and construction tests: log in, open what the app opens, let requests and the main
 * looper run, find views.
 */
public class StandIn {

    public final Application app = RuntimeEnvironment.getApplication();
    public final ApiServer server;
    public String session;

    public StandIn() throws Exception {
        DebounceReset.reset();
        AppTestSupport.resetSingletons(PreferenceManager.class, AccountPreferences.class, UserManager.class);
        AppTestSupport.resetEventBus();
        server = AppTestSupport.startServer(System.out);
    }

    public void stop() {
        AppTestSupport.stopServer(server);
    }

    /** Logs the owner of that number in, as the login reply leaves the app. */
    public void login(String mobile) {
        Store store = server.getStore();
        session = store.login(store.userByMobile(mobile));
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SESSION_ID, session);
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
    }

    /** Sends a request to the server as the logged-in user, as the company side or another device would. */
    public String call(String method, String path, String json) throws Exception {
        return AppTestSupport.call(server, method, path, "application/json", json, String.valueOf(session));
    }

    /** A PATCH with a form body, as the app sends it (POST with the override header). */
    public String patch(String path, String form) throws Exception {
        return AppTestSupport.call(server, "PATCH", path, "application/x-www-form-urlencoded", form, String.valueOf(session));
    }

    /** Builds and shows the activity the app started last. */
    @SuppressWarnings("unchecked")
    public FragmentActivity openStarted() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("an activity was started", intent != null);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    public FragmentActivity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        screen = activity;
        run(50);
        return activity;
    }

    /** Lets the request services and the main looper run for a while. */
    public void run(int millis) throws Exception {
        for (int elapsed = 0; elapsed <= millis; elapsed += 20) {
            AppTestSupport.runStartedRequests(app);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs requests and the looper until the condition holds (at most 10 s). */
    public void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return;
            }
            run(50);
        }
        assertTrue("timed out waiting for " + what + "; on screen: " + (screen == null ? "" : allTexts(screen)), condition.call());
    }

    /** The activity last opened, whose texts a timeout reports. */
    private FragmentActivity screen;

    /** The shown texts of an activity and its dialogs. */
    public static List<String> allTexts(FragmentActivity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), null, found);
        List<String> texts = new ArrayList<>();
        for (TextView t : found) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The shown text views with that text, in the activity and its dialogs. */
    public static List<TextView> texts(FragmentActivity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        for (Fragment f : fragments(activity)) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), text, found);
            }
        }
        return found;
    }

    public static boolean shows(FragmentActivity activity, String text) {
        return !texts(activity, text).isEmpty();
    }

    /** Whether some shown text contains that part. */
    public static boolean showsPart(FragmentActivity activity, String part) {
        for (String text : allTexts(activity)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** The shown views of that id, in the activity and its dialogs. */
    public static List<View> views(FragmentActivity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        for (Fragment f : fragments(activity)) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), id, found);
            }
        }
        return found;
    }

    /** Every fragment of the activity, nested ones included. */
    public static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> all = new ArrayList<>();
        addFragments(activity.getSupportFragmentManager().getFragments(), all);
        return all;
    }

    private static void addFragments(List<Fragment> list, List<Fragment> all) {
        for (Fragment f : list) {
            if (f != null) {
                all.add(f);
                if (f.isAdded()) {
                    addFragments(f.getChildFragmentManager().getFragments(), all);
                }
            }
        }
    }

    private static void collect(View view, Object key, List found) {
        if (!view.isShown()) {
            return;
        }
        if (key == null ? view instanceof TextView && ((TextView) view).getText().length() > 0
                : key instanceof String ? view instanceof TextView && key.equals(((TextView) view).getText().toString())
                : view.getId() == (Integer) key) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), key, found);
            }
        }
    }
}
