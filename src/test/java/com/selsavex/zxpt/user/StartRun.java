package com.selsavex.zxpt.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"; `mvn -Pstart test`): starts the stand-in API server, then
 * the app under Robolectric from the launcher activity of the manifest, as a device does after a
 * new install. It lets the splash run its course (on a new install the guide is skipped with its
 * own button), and for each screen it reaches prints the visible text and saves a PNG to target/.
 * It is not one of the tests: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    private Application mApp;
    private int mScreen;
    private String mShown;

    @Test
    public void start() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        ApiServer server = AppTestSupport.startServer(System.out);
        System.out.println("stand-in API server at " + server.getBaseUrl());

        Intent launcher = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        Activity activity = open(launcher);
        for (int i = 0; i < 12; i++) {
            printIfNew(activity);
            wait(500);
            Intent next = shadowOf(mApp).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = open(next);
                continue;
            }
            printIfNew(activity);
            View skip = activity.findViewById(R.id.tv_skip);
            if (skip != null && skip.isShown()) {
                System.out.println("(tapping \"" + ((TextView) skip).getText() + "\")");
                skip.performClick();
            }
        }
        AppTestSupport.stopServer(server);
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        wait(100);
        return activity;
    }

    /** Lets the main looper run for a while, and the requests the screens send meanwhile. */
    private void wait(int millis) throws Exception {
        for (int elapsed = 0; elapsed < millis; elapsed += 50) {
            AppTestSupport.runStartedRequests(mApp);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A screen is the activity with the fragment it shows (the splash shows logo, guide or ad). */
    private void printIfNew(Activity activity) throws Exception {
        String screen = screenName(activity);
        if (!screen.equals(mShown)) {
            print(activity, screen);
            mShown = screen;
        }
    }

    private static String screenName(Activity activity) {
        StringBuilder name = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    name.append('-').append(fragment.getClass().getSimpleName());
                }
            }
        }
        return name.toString();
    }

    private void print(Activity activity, String name) throws Exception {
        mScreen++;
        List<String> texts = new ArrayList<>();
        collectText(activity.getWindow().getDecorView(), texts);
        System.out.println("== screen " + mScreen + ": " + name);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "start-" + mScreen + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (saved " + png.getPath() + ")");
    }

    private static void collectText(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }
}
