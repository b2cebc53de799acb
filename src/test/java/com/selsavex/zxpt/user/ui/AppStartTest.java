/*
 * Runs the app's start the way Android does it. The manifest's launch intent starts
 * SplashActivity, which shows a logo, guide or advertisement fragment depending on preferences.
 * After timed delays the splash starts MainActivity or LoginActivity. Time is advanced with the
 * main looper's idleFor, so the 1500 ms and 3000 ms waits run the splash delays without real
 * sleeping. Tests that need the API start a server and use waitWithRequests to drive both the
 * request service and the looper, while setUp resets the debounce, the preference and user
 * singletons and the event bus.
 */
package com.selsavex.zxpt.user.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.ui.activity.login.LoginActivity;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.activity.rong.ConversationActivity;
import com.selsavex.zxpt.user.ui.activity.splash.SplashActivity;
import com.selsavex.zxpt.user.ui.fragment.main.ConstructionFragment;
import com.selsavex.zxpt.user.ui.fragment.main.HomePageFragment;
import com.selsavex.zxpt.user.ui.fragment.main.MeFragment;
import com.selsavex.zxpt.user.ui.fragment.main.PersonalServiceFragment;
import com.selsavex.zxpt.user.ui.fragment.splash.SplashAdvertisementFragment;
import com.selsavex.zxpt.user.ui.fragment.splash.SplashGuideFragment;
import com.selsavex.zxpt.user.ui.fragment.splash.SplashLogoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebounceReset;
import io.rong.imlib.RongIMClient;
import server.ApiServer;

import static com.selsavex.zxpt.user.AppTestSupport.shown;
import static com.selsavex.zxpt.user.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as Android runs it: the launcher activity of the manifest, the splash with its
 * logo, guide or advertisement, then the main screen (jobs 1-4).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application mApp;

    @Before
    public void setUp() throws Exception {
        DebounceReset.reset();
        // Singletons live on between tests in one JVM, so each test must start from empty
        // preferences and no user.
        AppTestSupport.resetSingletons(PreferenceManager.class, AccountPreferences.class, UserManager.class);
        AppTestSupport.resetEventBus();
        mApp = RuntimeEnvironment.getApplication();
        AppTestSupport.mountExternalStorage();
    }

    @Test
    public void job1_launchShowsLogoThenMainOnTheRequestedTab() throws Exception {
        assertTrue(mApp instanceof UserApplication);
        // Version code 1 and logged in make a repeat start, so the logo leads straight to the main
        // screen.
        secondStartLoggedIn();
        FragmentActivity splash = launch();
        assertTrue(shown(splash) instanceof SplashLogoFragment);
        // Nothing is started before the logo delay has run out.
        assertNull(shadowOf(mApp).getNextStartedActivity());

        // After 1500 ms of looper time, the splash starts MainActivity with tab 0 and finishes
        // itself.
        wait(1500);
        Intent main = shadowOf(mApp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("intent.extra.MAIN_TAB_INDEX", -1));
        assertTrue(splash.isFinishing());

        // A notification restarts the splash with a tab; that tab is the one the main screen opens.
        ActivityNavigator.getInstance().openSplash(mApp, MainActivity.INDEX_HOME_ME);
        // The splash started by openSplash carries INDEX_HOME_ME, and after the same delay its
        // main intent carries that tab instead of 0.
        start(shadowOf(mApp).getNextStartedActivity());
        wait(1500);
        assertEquals(MainActivity.INDEX_HOME_ME,
                shadowOf(mApp).getNextStartedActivity().getIntExtra("intent.extra.MAIN_TAB_INDEX", -1));
    }

    @Test
    public void job2_firstInstallShowsTheGuideOnceAndSkipLeadsToMain() throws Exception {
        // Only the login flag is set and no version code, so this counts as a first install and
        // the guide follows the logo.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
        FragmentActivity splash = launch();
        wait(1500);
        assertTrue(shown(splash) instanceof SplashGuideFragment);
        assertNull(shadowOf(mApp).getNextStartedActivity());

        // Skip starts MainActivity with no delay to run.
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

        // The first skip recorded the install, so a second launch shows no guide and goes to the
        // main screen after the delay.
        FragmentActivity again = launch();
        wait(1500);
        assertTrue(!(shown(again) instanceof SplashGuideFragment));
        assertEquals(MainActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job3_advertisementFetchedByTheMainScreenIsShownForThreeSecondsAtTheNextStart() throws Exception {
        // The server's console output goes to a buffer that is never read.
        ApiServer server = AppTestSupport.startServer(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
        try {
            PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);
            server.getStore().putSmsCode("13800000003", "246810");
            // Logs in through the request service with the code placed in the store, then waits
            // until the login flag is set.
            mApp.startService(RequestIntents.forPhoneCaptcha("13800000003", "246810"));
            AppTestSupport.until(mApp, () -> PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
            // Opening the main screen makes it fetch the advertisement; the test waits until the
            // image file exists and its URL is saved.
            start(MainActivity.getCallingIntent(mApp, 0, null));
            AppTestSupport.until(mApp, () -> new File(AppDirectories.getSplashImagePath()).exists()
                    && !PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_IMAGE_URL).isEmpty());
            // The advertisement's link is stored with the server's base URL in front.
            assertEquals(server.getBaseUrl() + "h5/group-buying", PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_H5_URL));

            // At this start the advertisement follows the logo and holds the screen for 3000 ms;
            // only then is MainActivity started.
            FragmentActivity splash = launch();
            wait(1500);
            assertTrue(shown(splash) instanceof SplashAdvertisementFragment);
            assertNull(shadowOf(mApp).getNextStartedActivity());

            wait(3000);
            assertEquals(MainActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    @Test
    public void job4_mainScreenOpensEachTabAndBackTwiceQuits() throws Exception {
        // A repeat start while logged in, so after the logo the next intent is MainActivity, which
        // opens on the home tab.
        secondStartLoggedIn();
        launch();
        wait(1500);
        FragmentActivity main = start(shadowOf(mApp).getNextStartedActivity());
        assertTrue(shown(main) instanceof HomePageFragment);

        // Each tab click gets 100 ms of looper time before the shown fragment is checked.
        main.findViewById(R.id.view_main_tab_2).performClick();
        wait(100);
        assertTrue(shown(main) instanceof PersonalServiceFragment);
        main.findViewById(R.id.view_main_tab_3).performClick();
        wait(100);
        assertTrue(shown(main) instanceof ConstructionFragment);
        main.findViewById(R.id.view_main_tab_4).performClick();
        wait(100);
        assertTrue(shown(main) instanceof MeFragment);

        // The first back press keeps the activity open; the second, right after it, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void job4_loggedOutStartGoesToLoginWithMainAsTarget() throws Exception {
        // The version code is set but there is no login, so after the logo the login screen opens,
        // with MainActivity named as the screen to go to afterwards.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);
        launch();
        wait(1500);
        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getStringExtra("intent.extra.TARGET_CLASS_NAME"));
    }

    @Test
    public void job14_smsCodeLoginLeadsOnToTheMainScreen() throws Exception {
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // The console is kept because the server writes the SMS code there and the test reads it
        // back.
        ApiServer server = AppTestSupport.startServer(new PrintStream(console, true, "UTF-8"));
        try {
            PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);
            launch();
            wait(1500);
            FragmentActivity login = start(shadowOf(mApp).getNextStartedActivity());
            assertTrue(login instanceof LoginActivity);

            ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000000");
            login.findViewById(R.id.view_get_captcha).performClick();
            // The server "texts" the code to its console; the button counts down once the reply is in.
            Matcher sms = Pattern.compile("to 13800000000: \\D*(\\d{6})").matcher("");
            // Up to 100 rounds of about 100 ms, until the button is disabled and the code is
            // found. Because of the short-circuit, find runs only once the button is disabled, and
            // a successful find leaves its match for group(1) below. The matcher is rebuilt each
            // round on the latest console text.
            for (int i = 0; i < 100 && (login.findViewById(R.id.view_get_captcha).isEnabled() || !sms.find()); i++) {
                waitWithRequests(100);
                sms = Pattern.compile("to 13800000000: \\D*(\\d{6})").matcher(console.toString("UTF-8"));
            }
            assertTrue(!login.findViewById(R.id.view_get_captcha).isEnabled());

            ((EditText) login.findViewById(R.id.et_captcha)).setText(sms.group(1));
            login.findViewById(R.id.tv_login).performClick();
            Intent main = null;
            // The login reply comes through the request service, so requests keep being driven
            // until MainActivity is started, for at most 100 rounds.
            for (int i = 0; i < 100 && main == null; i++) {
                waitWithRequests(100);
                main = shadowOf(mApp).getNextStartedActivity();
            }
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
            assertTrue(login.isFinishing());

            // Chat is connected by the login itself: the first tap on 装修管家 opens the conversation.
            FragmentActivity home = start(main);
            // The service tab holds the 装修管家 entry; tapping it must open a chat with WEBsteward01
            // as the server's user for that mobile, with no separate connect step.
            home.findViewById(R.id.view_main_tab_2).performClick();
            waitWithRequests(100);
            home.findViewById(R.id.layout_manager).performClick();
            Intent chat = shadowOf(mApp).getNextStartedActivity();
            assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("WEBsteward01", chat.getStringExtra("intent.extra.CHAT_TO_ID"));
            assertEquals(server.getStore().userByMobile("13800000000").rongUserId, RongIMClient.getInstance().getCurrentUserId());
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    /** Lets the main looper run, and the requests sent meanwhile go through the request service. */
    private void waitWithRequests(int millis) throws Exception {
        // Runs the requests started so far. Half the time then passes as a real sleep so request
        // threads can move on, and the other half as looper time so their results are delivered;
        // 100 ms gives 50 and 50.
        AppTestSupport.runStartedRequests(mApp);
        Thread.sleep(millis / 2);
        wait(millis / 2);
    }

    private void secondStartLoggedIn() {
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
    }

    /** Starts the launcher activity the manifest names, as the home screen does. */
    private FragmentActivity launch() throws Exception {
        // The intent comes from the manifest's launcher entry, so the assertion checks that
        // SplashActivity is the declared launcher.
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /**
     * Overloads Object.wait by its int parameter, so calls with an int pick this method and never
     * block the thread.
     */
    private static void wait(int millis) {
        // Advances the main looper's clock and runs every task due within the span, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
