/*
 * Checks the home tab, the web page screen with its JavaScript bridge and the in-app upgrade,
 * using AppTestSupport to start a server and log in a seeded user before each test. HomeEndpoints
 * puts the server-side state a test needs in place, such as the house, answered questions or a
 * published version, before home() builds a new MainActivity. runUntil then runs requests and the
 * looper until the screen reflects that state. The effects of clicks are read from the activity
 * and service intents recorded on the shadow application. The upgrade download runs by calling the
 * service's onHandleIntent through reflection on the test thread.
 */
package com.selsavex.zxpt.user.homepage;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.service.UpgradeDownloadService;
import com.selsavex.zxpt.user.ui.activity.WebViewActivity;
import com.selsavex.zxpt.user.ui.activity.house_type_reset.HouseTypeResetActivity;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.dialog.UnfinishedTipDialog;
import com.selsavex.zxpt.user.ui.dialog.UpgradeDialog;
import com.selsavex.zxpt.user.ui.fragment.main.HomePageFragment;
import com.selsavex.zxpt.user.ui.widget.webview.AndroidJSBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import server.HomeEndpoints;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11: the home tab (jobs 23-26), the web page and its bridge (job 10) and the upgrade (job 5),
 * against the stand-in server with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private AppTestSupport s;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // Clears ButterKnife's click-debounce state carried over from earlier tests, so the first
        // performClick here is handled.
        butterknife.internal.DebounceReset.reset();
        s = new AppTestSupport();
        user = s.login("13800000011");
        // Removes whatever intent login left on the queue, so later getNextStartedActivity calls
        // return only what the test triggers.
        shadowOf(s.app).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void job23_homeShowsHouseProgressInfoSpaceDesignersAndRedDots() throws Exception {
        // State 2 is a matched house; the last argument is the plan image URL, left empty here.
        HomeEndpoints.setHouse(s.server, user, 2, "北京市", "阳光小区 3室2厅", "98", "");
        // Five answered questions, which the requirement progress bar is expected to show as 5.
        HomeEndpoints.setAnswered(s.server, user, 5);
        // Sets the quotation red-dot flag, so that dot is expected to be visible.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_QUOTATION_RED_CHECK, true);
        final MainActivity main = home();
        // The info-space name arrives from the server, and the asserts below assume the rest of
        // the home data has loaded by then.
        s.runUntil(() -> "北京体验馆".equals(text(main, R.id.tv_info_space_name)));
        assertEquals("阳光小区 3室2厅", text(main, R.id.tv_address));
        assertEquals(s.app.getString(R.string.home_house_type_view), text(main, R.id.tv_house_type));
        assertEquals("12", text(main, R.id.tv_total_count));
        assertEquals(5, ((ProgressBar) main.findViewById(R.id.pb_requirement_progress)).getProgress());
        assertEquals("北京市朝阳区建国路88号", text(main, R.id.tv_info_space_address));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_quotation_red).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_designer).getVisibility());
        // isShown is also false when a parent is hidden, so this holds whichever level hides the
        // first-designer card.
        assertTrue(!main.findViewById(R.id.layout_first_designer).isShown());
    }

    @Test
    public void job24_houseCardFollowsItsState() throws Exception {
        // state 0: add my house type -> search by designer
        MainActivity main = home();
        final MainActivity main0 = main;
        s.runUntil(() -> "上海体验馆".equals(text(main0, R.id.tv_info_space_name)));
        main.findViewById(R.id.layout_house_type_bg).performClick();
        assertTrue(shadowOf(s.app).getNextStartedActivity().getComponent().getClassName().endsWith("SearchHouseByDesignerActivity"));

        // state 1: being matched -> the "finding" dialog
        HomeEndpoints.setHouse(s.server, user, 1, "上海市", "世纪花园", "120", "");
        // A new MainActivity for each state, so the home page loads the changed house from the
        // server again.
        main = home();
        final HomePageFragment page1 = fragment(main);
        s.runUntil(() -> s.app.getString(R.string.home_house_type_matching).equals(text(page1.getActivity(), R.id.tv_house_type)));
        main.findViewById(R.id.layout_house_type_bg).performClick();
        s.run(50);
        // The dialog is added to the home fragment's child manager under its tag, not to the
        // activity's manager.
        assertTrue(page1.getChildFragmentManager().findFragmentByTag("UnfinishedTipDialog") instanceof UnfinishedTipDialog);

        // state 2: matched -> view / reset the house type, with that house
        HomeEndpoints.setHouse(s.server, user, 2, "上海市", "世纪花园", "120", "http://127.0.0.1/img/plan.jpg");
        main = home();
        final MainActivity main2 = main;
        s.runUntil(() -> s.app.getString(R.string.home_house_type_view).equals(text(main2, R.id.tv_house_type)));
        main.findViewById(R.id.layout_house_type_bg).performClick();
        Intent reset = shadowOf(s.app).getNextStartedActivity();
        assertEquals(HouseTypeResetActivity.class.getName(), reset.getComponent().getClassName());
    }

    @Test
    public void job25_designerCardAppliesThenOpensTheDesigner() throws Exception {
        MainActivity main = home();
        final HomePageFragment page = fragment(main);
        // The empty-designer card appears once the designer data comes back with no designer.
        s.runUntil(() -> page.getView().findViewById(R.id.layout_no_designer).isShown());
        main.findViewById(R.id.layout_no_designer).performClick();
        s.run(50);
        // The apply dialog also lives among the home fragment's child fragments;
        // tv_apply_designer1 is the option whose message string the server must record.
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag("ApplyDesignerDialogFragment");
        dialog.getView().findViewById(R.id.tv_apply_designer1).performClick();
        s.runUntil(() -> !HomeEndpoints.applicationsOf(s.server, user).isEmpty());
        assertEquals(s.app.getString(R.string.designer_apply_msg_1), HomeEndpoints.applicationsOf(s.server, user).get(0));

        // A new home screen after applying is expected to show the designer named "林设计" in the
        // first card.
        final MainActivity again = home();
        s.runUntil(() -> "林设计".equals(text(again, R.id.tv_first_designer_name)));
        again.findViewById(R.id.layout_first_designer).performClick();
        Intent info = shadowOf(s.app).getNextStartedActivity();
        assertTrue(info.getComponent().getClassName().endsWith("DesignerInfoActivity"));
    }

    @Test
    public void job26_loanBannerOpensTheLoanPageWithItsTitle() throws Exception {
        final MainActivity main = home();
        s.runUntil(() -> "上海体验馆".equals(text(main, R.id.tv_info_space_name)));
        main.findViewById(R.id.iv_loan).performClick();
        WebViewActivity web = s.startNext(WebViewActivity.class);
        assertEquals("装修贷款", text(web, R.id.tv_toolbar_title));
        // The shadow WebView records the last URL loaded, here the base URL plus h5/loan.
        assertEquals(s.server.getBaseUrl() + "h5/loan", shadowOf((WebView) web.findViewById(R.id.view_webview)).getLastLoadedUrl());
    }

    @Test
    public void job10_webPageShowsProgressGoesBackAndRunsBridgeActions() throws Exception {
        ActivityNavigator.getInstance().openWebViewSimple(s.app, s.server.getBaseUrl() + "h5/loan");
        WebViewActivity web = s.startNext(WebViewActivity.class);
        WebView view = web.findViewById(R.id.view_webview);
        // Robolectric loads no page, so progress is fed to the chrome client by hand: 40 shows the
        // bar and 100 hides it.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, web.findViewById(R.id.pb_webview).getVisibility());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.findViewById(R.id.pb_webview).getVisibility());

        // back steps through the page history first, then closes the page
        shadowOf(view).pushEntryToHistory(s.server.getBaseUrl() + "h5/loan");
        shadowOf(view).pushEntryToHistory(s.server.getBaseUrl() + "h5/other");
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(!web.isFinishing());

        AndroidJSBridge bridge = (AndroidJSBridge) shadowOf(view).getJavascriptInterface("AndroidJSBridge");
        // A config action with a callback replies by loading a javascript: URL that calls onConfig
        // with a quoted JSON string.
        bridge.onCall("{\"action\":\"config\",\"callback\":\"onConfig\"}");
        s.run(50);
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith("javascript: onConfig('{"));
        // A redirect action whose URL ends in my_home is expected to start MainActivity.
        bridge.onCall("{\"action\":\"redirect\",\"data\":{\"url\":\"redirect.example/my_home\"}}");
        Intent home = shadowOf(s.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // After one goBack there is no earlier entry left, so this back press closes the page.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void job5_newVersionIsDownloadedWithProgressAndInstalled() throws Exception {
        // The published package consists of these bytes, and the downloaded file must match them
        // exactly.
        byte[] apk = "PK-new-user-app".getBytes(StandardCharsets.UTF_8);
        HomeEndpoints.publishVersion(s.server, 2, "2.0.0", "修复问题", apk);
        // Writing the package file needs storage permission, which is granted on the shadow
        // application.
        shadowOf(s.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home();
        final HomePageFragment page = fragment(main);
        s.runUntil(() -> page.getChildFragmentManager().findFragmentByTag("UpgradeDialog") instanceof UpgradeDialog);
        UpgradeDialog dialog = (UpgradeDialog) page.getChildFragmentManager().findFragmentByTag("UpgradeDialog");
        assertEquals("2.0.0", ((TextView) dialog.getView().findViewById(R.id.tv_version_name)).getText().toString());
        dialog.getView().findViewById(R.id.btn_confirm).performClick();

        // Waits for the download service's start intent and removes it from the queue.
        Intent download = nextService(UpgradeDownloadService.class);
        // resolveService finds the service only if it is declared in the manifest.
        assertTrue(s.app.getPackageManager().resolveService(download, 0) != null);
        // The default is true, so this passes only when the extra is present and false.
        assertTrue(!download.getBooleanExtra("intent.extra.UPGRADE_IS_BACKGROUND", true));
        runDownload(download);
        // Completion is signalled through preferences, which also store the version code of the
        // saved file.
        s.runUntil(() -> PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_UPGRADE_FILE_IS_COMPLETE));
        File file = AppDirectories.getUpgradeApkFile(UserApplication.getInstance());
        assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));
        assertEquals(2, PreferenceManager.getInstance().getInt(SharedPreferenceKey.PREF_UPGRADE_FILE_VERSION_CODE));
        // The install intent must view the package with the apk MIME type, through a content URI
        // that comes with read permission.
        Intent install = shadowOf(s.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // downloading once more (the install was put off) installs once: the first service has stopped listening
        s.run(100);
        runDownload(download);
        // peek waits for the install intent without removing it, and the extra 100 ms lets a
        // duplicate arrive before the queue is counted.
        s.runUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null);
        s.run(100);
        assertEquals(Intent.ACTION_VIEW, shadowOf(s.app).getNextStartedActivity().getAction());
        assertNull(shadowOf(s.app).getNextStartedActivity());
    }

    @Test
    public void job5_declinedVersionIsNotOfferedAgain() throws Exception {
        HomeEndpoints.publishVersion(s.server, 3, "3.0.0", "新功能", new byte[]{1, 2, 3});
        MainActivity main = home();
        final HomePageFragment page = fragment(main);
        s.runUntil(() -> page.getChildFragmentManager().findFragmentByTag("UpgradeDialog") != null);
        ((UpgradeDialog) page.getChildFragmentManager().findFragmentByTag("UpgradeDialog")).getView()
                .findViewById(R.id.btn_cancel).performClick();
        // Cancelling stores the declined version code, 3 here.
        assertEquals(3, PreferenceManager.getInstance().getInt(SharedPreferenceKey.PREF_CANCEL_DOWNLOAD_UPGRADE_VERSION_CODE));

        // next time: no dialog; the declined package is fetched quietly in the background
        final HomePageFragment next = fragment(home());
        s.runUntil(() -> shadowOf(s.app).peekNextStartedService() != null
                && UpgradeDownloadService.class.getName().equals(shadowOf(s.app).peekNextStartedService().getComponent().getClassName()));
        // The default is false, so only an explicit true extra passes: the quiet background
        // download.
        assertTrue(shadowOf(s.app).getNextStartedService().getBooleanExtra("intent.extra.UPGRADE_IS_BACKGROUND", false));
        assertNull(next.getChildFragmentManager().findFragmentByTag("UpgradeDialog"));
    }

    private MainActivity home() {
        // A new, fully set-up MainActivity on tab index 0, the home page, each time it is called.
        return Robolectric.buildActivity(MainActivity.class, MainActivity.getCallingIntent(s.app, 0, null)).setup().get();
    }

    private static HomePageFragment fragment(MainActivity main) {
        // Searches only the activity's top-level fragments, and fails the test when no home page
        // is there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    private static String text(android.app.Activity activity, int id) {
        // Returns null when the activity has no view with that id, so the callers'
        // "constant".equals(text(...)) checks stay false instead of throwing.
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private Intent nextService(Class<?> type) throws Exception {
        // Peeks at the head of the service queue up to 100 times, running 10 ms between tries, and
        // removes the intent only once the head targets the wanted class.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(s.app).peekNextStartedService();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                return shadowOf(s.app).getNextStartedService();
            }
            s.run(10);
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    private static void runDownload(Intent intent) throws Exception {
        // create() alone does not run the work, so the service's onHandleIntent is called through
        // reflection and the download finishes on the test thread before this returns.
        UpgradeDownloadService service = Robolectric.buildService(UpgradeDownloadService.class, intent).create().get();
        Method handle = UpgradeDownloadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
    }
}
