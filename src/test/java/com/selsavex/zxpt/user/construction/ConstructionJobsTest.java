/*
 * Drives the construction tab, the followed-processes list and the decoration history screens
 * through Robolectric, using a server that a new StandIn starts for each test. Each test logs a
 * seeded user in, or stays logged out, and opens an activity. It then alternates user actions with
 * StandIn.await, which runs pending requests and the main looper until a condition holds. The
 * assertions check shown texts, view visibility, started intents and the JSON the server returns.
 * Server calls made with s.call both prepare data and confirm what the app sent, so a test sees
 * app state only through the server's store and the app's preferences.
 */
package com.selsavex.zxpt.user.construction;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsavex.share.ShareResources;
import com.selsavex.share.ui.dialog.SharePlatformDialog;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.construction.ConstrShareActivity;
import com.selsavex.zxpt.user.ui.activity.construction.ConstrShareEditActivity;
import com.selsavex.zxpt.user.ui.activity.construction.ConstructionFocusActivity;
import com.selsavex.zxpt.user.ui.activity.experience.ExperienceEditCoverActivity;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.dialog.HitMsgDialog;
import com.selsavex.zxpt.user.ui.view.construction.TabLeftItemView;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;


import static com.selsavex.zxpt.user.construction.StandIn.shows;
import static com.selsavex.zxpt.user.construction.StandIn.texts;
import static com.selsavex.zxpt.user.construction.StandIn.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The construction tab, following processes and the shared decoration history (jobs 41-46), from
 * the screens the app opens against the stand-in server, and the rules they rest on. The seed's
 * owner 13800000000 has projects 501 (current stage 水电) and 601.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ConstructionJobsTest {

    /**
     * Logs in the seeded owner whose two projects the tab and history tests read; the
     * empty-history test logs in a different number to get a user without a project.
     */
    private static final String OWNER = "13800000000";

    /**
     * Rebuilt in setUp for every test; it holds the server, the session id and the last opened
     * activity, whose texts await prints on a timeout.
     */
    private StandIn s;

    @Before
    public void setUp() throws Exception {
        // The constructor resets the preference, account and user singletons and the event bus,
        // then starts a server, so each test begins logged out with unchanged seed data.
        s = new StandIn();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private FragmentActivity constructionTab() throws Exception {
        // The tab-index extra makes MainActivity open straight on the construction tab; open also
        // runs requests and the looper for about 50 ms, so the first requests have gone out on
        // return.
        return s.open(new Intent(s.app, MainActivity.class)
                .putExtra("intent.extra.MAIN_TAB_INDEX", MainActivity.INDEX_HOME_CONSTRUCTION));
    }

    @Test
    public void job41_stagesOfTheCurrentProjectAndSwitchingProjects() throws Exception {
        s.login(OWNER);
        final FragmentActivity main = constructionTab();
        // shows only matches views that are on screen, so this waits for the current stage's nodes
        // to load from the server, not just for the layout to inflate.
        s.await("current stage's nodes", () -> shows(main, "弹线开槽"));
        assertTrue(shows(main, "开工") && shows(main, "水电") && shows(main, "泥木"));
        assertTrue(shows(main, "2026-03-08") && shows(main, "张师傅") && shows(main, "王工长"));

        // another stage's tab
        View tab = texts(main, "泥木").get(0);
        // The click belongs to the enclosing TabLeftItemView, so the loop climbs from the label's
        // TextView through its parents until it reaches one.
        while (!(tab instanceof TabLeftItemView)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        s.await("stage 泥木", () -> shows(main, "防水涂刷"));

        // two projects: the switch opens a popup listing both
        View switchProject = main.findViewById(R.id.tv_switch_project);
        // Visible because this owner has two projects; the logged-out test expects the same view
        // to be GONE.
        assertEquals(View.VISIBLE, switchProject.getVisibility());
        switchProject.performClick();
        // Robolectric records the latest PopupWindow the app showed, which here is the project
        // list the click opened.
        PopupWindow popup = shadowOf(s.app).getLatestPopupWindow();
        ListView projects = (ListView) popup.getContentView().findViewById(R.id.listview);
        assertEquals(2, projects.getAdapter().getCount());
        // Position 1 is the second project, 601; its single stage means the "泥木" tab must
        // disappear.
        projects.performItemClick(projects.getChildAt(1), 1, 1);
        s.await("project 601 with its one stage", () -> !shows(main, "泥木") && shows(main, "现场交底"));
    }

    @Test
    public void job41_secondDragAtTheEndOfAStageMovesToTheNextStage() throws Exception {
        s.login(OWNER);
        final FragmentActivity main = constructionTab();
        s.await("current stage's nodes", () -> shows(main, "弹线开槽"));
        // the stage's rows all fit, so its last row is on screen; the second drag there moves on
        RecyclerView list = ((UltimateRecyclerView) views(main, R.id.recycler_view).get(0)).mRecyclerView;
        // Each pass is one drag from y=600 up to y=300 over 200 ms on the 1600dp-high screen set
        // by Config; the first pass reaches the end of the stage, and the second moves on to the
        // next stage.
        for (int i = 0; i < 2; i++) {
            // All events of one gesture share down time t, and the event times t+100 and t+200
            // give the move and the up a real duration.
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 300, 0));
        }
        s.await("stage 泥木", () -> shows(main, "防水涂刷") && !shows(main, "弹线开槽"));
    }

    @Test
    public void job41_loggedOutShowsTheDemoStagesWithALoginPrompt() throws Exception {
        // No login, so the tab falls back to its demo stages.
        final FragmentActivity main = constructionTab();
        s.await("demo nodes", () -> shows(main, "现场交底"));
        assertEquals(View.VISIBLE, views(main, R.id.ll_no_login).get(0).getVisibility());
        // A height above zero proves the prompt was laid out, not merely set VISIBLE.
        assertTrue("the login prompt takes room to be tapped", views(main, R.id.ll_no_login).get(0).getHeight() > 0);
        assertEquals(View.GONE, main.findViewById(R.id.tv_switch_project).getVisibility());
        // the guide to logging in comes once
        boolean guide = false;
        // StandIn.fragments also walks nested child fragments, so the guide dialog is found
        // wherever it was added.
        for (Object f : StandIn.fragments(main)) {
            guide |= f instanceof HitMsgDialog;
        }
        assertTrue(guide);
        // The stored flag records that the guide was shown.
        assertTrue(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_SHOW_CONSTRUCTION_NO_LOGIN_GUIDE));
    }

    @Test
    public void job42_followAndConfirmedUnfollow() throws Exception {
        s.login(OWNER);
        final FragmentActivity main = constructionTab();
        s.await("current stage's nodes", () -> shows(main, "管线敷设"));
        // unfinished processes offer "follow"; a finished one (弹线开槽) offers neither button
        assertEquals(2, views(main, R.id.tv_not_following).size());
        assertEquals(0, views(main, R.id.tv_following).size());

        views(main, R.id.tv_not_following).get(0).performClick();
        // Checks the server's follow list rather than the button, proving the click sent the
        // request.
        s.await("followed", () -> s.call("GET", "projects/process_attention", null).contains("管线敷设"));
        s.await("button changed", () -> views(main, R.id.tv_following).size() == 1);

        views(main, R.id.tv_following).get(0).performClick();
        // Lets the confirmation dialog attach before its confirm button is looked up; views also
        // searches the windows of dialog fragments.
        s.run(50);
        views(main, R.id.btn_confirm).get(0).performClick();
        s.await("unfollowed", () -> !s.call("GET", "projects/process_attention", null).contains("管线敷设"));
        s.await("button back", () -> views(main, R.id.tv_following).isEmpty());
    }

    @Test
    public void job43_followedProcessesList() throws Exception {
        s.login(OWNER);
        // Creates the follow through the server before the screen opens, so the list has an entry
        // to load.
        s.call("GET", "projects/process_attention/9006/1", null);
        ActivityNavigator.getInstance().openConstructionFocus(s.app);
        // openConstructionFocus only starts an intent; openStarted takes that intent from the
        // shadow application and builds the activity.
        final FragmentActivity focus = s.openStarted();
        assertTrue(focus instanceof ConstructionFocusActivity);
        s.await("followed process", () -> shows(focus, "防水涂刷"));
        // A process that was not followed must be absent from the list.
        assertFalse(shows(focus, "现场交底"));
    }

    private FragmentActivity history() throws Exception {
        // Opens the history through the navigator and waits for its first entry, so callers start
        // with the items listed.
        ActivityNavigator.getInstance().openConstrShare(s.app);
        final FragmentActivity history = s.openStarted();
        s.await("history", () -> shows(history, "现场交底"));
        return history;
    }

    @Test
    public void job44_historyWithPublicSwitchAndShareToQq() throws Exception {
        s.login(OWNER);
        FragmentActivity history = history();
        assertTrue(shows(history, "我家的装修历程") && shows(history, "上海市浦东新区锦绣路100弄3号501室"));
        assertFalse(shows(history, "管线敷设")); // not finished yet

        views(history, R.id.btn_public).get(0).performClick();
        // The server's JSON is the check: after the click, its public_flag reads 1.
        s.await("made private", () -> s.call("GET", "projects/my/process", null).contains("\"public_flag\":1"));

        // Registers a package of that name with the shadow package manager; the share intent below
        // is expected to target it.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(s.app.getPackageManager()).installPackage(qq);
        history.findViewById(R.id.iv_share).performClick();
        s.run(50);
        SharePlatformDialog dialog = null;
        // Keeps the SharePlatformDialog found among the fragments; if none is found, dialog stays
        // null and the lookup below throws.
        for (Object f : StandIn.fragments(history)) {
            if (f instanceof SharePlatformDialog) {
                dialog = (SharePlatformDialog) f;
            }
        }
        // The first page of the dialog's ViewPager is a RecyclerView grid, and child 2, the third
        // platform cell, is expected to send the intent to the registered package.
        RecyclerView grid = (RecyclerView) ((android.support.v4.view.ViewPager) dialog.getView()
                .findViewById(ShareResources.IdRes.viewpager)).getChildAt(0);
        grid.getChildAt(2).performClick();
        Intent sent = shadowOf(s.app).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // The shared link is the server's base URL, then share/construction/, then project id 501.
        assertEquals(s.server.getBaseUrl() + "share/construction/501", sent.getStringExtra("targetUrl"));
    }

    @Test
    public void job44_emptyHistoryWithoutAProject() throws Exception {
        s.login("13900000000");
        ActivityNavigator.getInstance().openConstrShare(s.app);
        // until its request has run, the header's edit does nothing
        final FragmentActivity history = Robolectric.buildActivity(ConstrShareActivity.class, shadowOf(s.app).getNextStartedActivity()).setup().get();
        history.findViewById(R.id.tv_edit).performClick();
        // The tap started nothing.
        assertNull(shadowOf(s.app).getNextStartedActivity());
        // With no project, the share icon goes away once the empty reply has been handled.
        s.await("empty state", () -> history.findViewById(R.id.iv_share).getVisibility() == View.GONE);
    }

    @Test
    public void job45_editAnEntryCommentAndShownPhotos() throws Exception {
        s.login(OWNER);
        final FragmentActivity history = history();
        views(history, R.id.tv_edit).get(1).performClick(); // the first item's edit (the header has one too)
        // The entry editor is started for a result with the history's REQUEST_CODE, which lets the
        // history refresh when the editor returns.
        ShadowActivity.IntentForResult started = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(ConstrShareActivity.REQUEST_CODE, started.requestCode);
        FragmentActivity edit = s.open(started.intent);

        ((CleanableTextView) edit.findViewById(R.id.et_my_comment)).setText("交底很仔细");
        // On the server, this shows up as share_flag 0 for 500-2.jpg.
        views(edit, R.id.iv_cover).get(1).performClick(); // hide the second photo
        edit.findViewById(R.id.tv_save).performClick();
        // await polls isFinishing, so the check below runs only after the editor has closed
        // following the save.
        s.await("saved", edit::isFinishing);
        String json = s.call("GET", "projects/my/process", null);
        assertTrue(json, json.contains("\"my_comment\":\"交底很仔细\"") && json.contains("500-2.jpg\",\"share_flag\":0"));

        // Hands a cancelled result back to the history; the refreshed comment shows that the
        // history reloads even on RESULT_CANCELED.
        shadowOf(history).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        s.await("history refreshed", () -> shows(history, "交底很仔细"));
    }

    @Test
    public void job46_editTitleAndCoverReturnsTheSelection() throws Exception {
        s.login(OWNER);
        final FragmentActivity history = history();
        // Index 0 is the header's edit, which opens the title and cover editor.
        views(history, R.id.tv_edit).get(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(history).getNextStartedActivityForResult();
        FragmentActivity edit = s.open(started.intent);

        ((ItemTextEditLayout) edit.findViewById(R.id.itel_title)).setContent("新家");
        // Index 2, the third cover, is expected to come back as cover_image_name_3.
        views(edit, R.id.iv_cover).get(2).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        s.await("saved", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The chosen cover id comes back in the result extra and is also saved on the server, next
        // to the title.
        assertEquals("cover_image_name_3", shadowOf(edit).getResultIntent().getStringExtra("intent.extra.EXPERIENCE_COVER_ID"));
        String json = s.call("GET", "projects/my/process", null);
        assertTrue(json, json.contains("\"house_title\":\"新家\",\"house_cover\":\"cover_image_name_3\""));
    }

    @Test
    public void twentyCharacterLimits() throws Exception {
        s.login(OWNER);
        // Twenty-five characters, five over the limit.
        String twentyFive = "一二三四五六七八九十一二三四五六七八九十一二三四五";
        // the entry comment field takes 20 characters; the server refuses longer ones
        FragmentActivity edit = s.open(ConstrShareEditActivity.getCallingIntent(s.app, "", new ArrayList<String>(), 9001));
        CleanableTextView comment = (CleanableTextView) edit.findViewById(R.id.et_my_comment);
        comment.setText(twentyFive);
        // The field keeps the first 20 of the 25 characters.
        assertEquals(20, comment.getText().length());
        // A direct POST with all 25 characters gets code 5003, so the limit holds on the server as
        // well as in the field.
        assertTrue(s.call("POST", "projects/progress/edit", "{\"project_template_process_id\":9001,\"comment\":\""
                + twentyFive + "\",\"photos\":[]}").contains("\"code\":5003"));
        // so does the history title
        FragmentActivity cover = s.open(ExperienceEditCoverActivity.getCallingIntent(s.app, "", "cover_image_name_1"));
        // ItemTextEditLayout does not expose its input here, so the first EditText inside it is
        // searched for.
        EditText title = edit(cover.findViewById(R.id.itel_title));
        title.setText(twentyFive);
        assertEquals(20, title.getText().length());
    }

    /** The first EditText in a view. */
    private static EditText edit(View v) {
        // Depth-first in child order, so an EditText nested in an early child wins over a direct
        // child further on; returns null when the tree has none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = edit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
