/*
 * Drives the app's decoration-need, my-house step, requirement-label, house-type search and
 * upload, and offline-experience screens under Robolectric against a local ApiServer, as a
 * logged-in seeded user. setUp clears static state, starts the server, logs the user in and stores
 * the session and login flag in the preference singletons. Each test opens a screen through
 * ActivityNavigator and starts the captured intent. It then alternates clicks with until, which
 * runs queued requests and the main looper until a view or a server record matches. Results are
 * read back through the endpoint helpers on the server's store, through GET calls made by get, and
 * through the messages RongIMClient has kept.
 */
package com.selsavex.zxpt.user.house;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.house_requirements.HomeRequirementLabelActivity;
import com.selsavex.zxpt.user.ui.activity.house_requirements.MyHouseRequirementActivity;
import com.selsavex.zxpt.user.ui.activity.offline_experience.OfflineExperienceActivity;
import com.selsavex.zxpt.user.ui.activity.search.SearchHouseTypeImgActivity;
import com.selsavex.zxpt.user.ui.activity.search.SearchHouseTypeImgResultActivity;
import com.selsavex.zxpt.user.ui.dialog.ApplyDesignerDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.HouseTypeImgPreviewDialog;
import com.selsavex.zxpt.user.ui.dialog.SearchHouseByDesignerDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.menu.HouseTypeMenuDialog;
import com.selsavex.zxpt.user.ui.fragment.decoration_need.DecorationNeedFragment;
import com.selsavex.zxpt.user.ui.fragment.discover.DiscoverHouseStepFragment;
import com.selsavex.zxpt.user.ui.fragment.search.HouseTypeImgUploadFragment;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseTypeImgEmptyFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.SearchToolbarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebounceReset;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import server.ApiServer;
import server.HomeEndpoints;
import server.HouseEndpoints;
import server.Store;

import static com.selsavex.zxpt.user.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Decoration needs / my house (jobs 47-54) and house types / offline experience (jobs 65-70)
 * against the stand-in server ("house" part of seed.json) with a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {

    /**
     * The Robolectric application; every navigator call and started-intent lookup goes through it.
     */
    private Application mApp;
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private ApiServer mServer;
    /**
     * The seeded user, found by mobile number; endpoint helpers use it to read what the screens
     * saved.
     */
    private Store.User mUser;
    /**
     * Session token from store.login, put into AccountPreferences for the app and passed directly
     * by get and by AppTestSupport.call.
     */
    private String mSession;

    @Before
    public void setUp() throws Exception {
        // Static state outlives the previous test in the same JVM, so the debounce, event bus and
        // preference/user singletons are all reset before anything new is written into them.
        DebounceReset.reset();
        AppTestSupport.resetEventBus();
        AppTestSupport.resetSingletons(PreferenceManager.class, AccountPreferences.class, UserManager.class);
        mApp = RuntimeEnvironment.getApplication();
        // The server's log goes to a discarded in-memory stream, which keeps test output quiet.
        mServer = AppTestSupport.startServer(new PrintStream(new ByteArrayOutputStream()));
        Store store = mServer.getStore();
        mUser = store.userByMobile("13800000000");
        mSession = store.login(mUser);
        // Written after the singletons were reset, so the fresh instances hold this test's session
        // and login flag before any screen starts.
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SESSION_ID, mSession);
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
        // Resetting before init and connect leaves no conversations from an earlier test, so the
        // getMessages checks below see only what this test sent.
        RongIMClient.reset();
        RongIM.init(mApp);
        RongIMClient.connect("u1", null);
    }

    @After
    public void tearDown() {
        // The server is started per test, so it is stopped per test; the IM client is reset again
        // so nothing leaks into the next test.
        AppTestSupport.stopServer(mServer);
        RongIMClient.reset();
    }

    @Test
    public void job47_hubShowsOpenIntroUntilMyHouseIsOpen() throws Exception {
        // No base info has been seeded yet, so the hub shows the discover-steps fragment rather
        // than the requirements fragment.
        ActivityNavigator.getInstance().openDecorationNeed(mApp);
        // getNextStartedActivity consumes the intent the navigator started, so the next call
        // returns the intent started after it.
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> findFragment(page.getSupportFragmentManager(), DiscoverHouseStepFragment.class) != null);
        page.findViewById(R.id.btn_open).performClick();
        Intent steps = shadowOf(mApp).getNextStartedActivity();
        // The default passed is true, so a missing extra fails this check too; only an explicit
        // false means the steps open in create mode.
        assertFalse(steps.getBooleanExtra("intent.extra.IS_EDIT_HOUSE", true));

        // Once base info exists on the server, the same entry point shows DecorationNeedFragment
        // instead.
        openHouse();
        ActivityNavigator.getInstance().openDecorationNeed(mApp);
        final FragmentActivity again = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> findFragment(again.getSupportFragmentManager(), DecorationNeedFragment.class) != null);
    }

    @Test
    public void job48_fourStepsOpenMyHouse() throws Exception {
        // false opens the steps in create mode, unlike openEditMyHouseStep below.
        ActivityNavigator.getInstance().openHouseStep(mApp, false);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        for (int step = 1; step <= 4; step++) {
            final int s = step;
            // Waits until step s is the current one, so the views read below belong to that step
            // and not to the one just left.
            until(() -> (s + "/4").equals(text(currentStep(page), R.id.tv_next)));
            // Holds the current step's view for this round of the loop, whatever step that is.
            View step1 = currentStep(page);
            ViewGroup tags = step1.findViewById(R.id.layout_tag);
            // 完成 shows on the last step only, 下一步 on the others.
            View done = step1.findViewById(R.id.btn_open);
            // The done button may be absent from a step's layout, so a null view counts as not
            // shown.
            assertEquals(step == 4, done != null && done.isShown());
            assertEquals(step != 4, step1.findViewById(R.id.btn_next_step).isShown());
            // Without a choice the step does not move on.
            if (step == 1) {
                step1.findViewById(R.id.btn_next_step).performClick();
                idle();
                assertEquals("1/4", text(currentStep(page), R.id.tv_next));
            }
            // The first tag is chosen on every step; step 2 also takes the second tag because it
            // allows several choices.
            tags.getChildAt(0).performClick();
            if (step == 2) {
                tags.getChildAt(1).performClick();
            }
            idle();
            // Steps 1 to 3 move on with the next button, while step 4 submits with btn_open.
            step1.findViewById(step == 4 ? R.id.btn_open : R.id.btn_next_step).performClick();
        }
        // The answers reach the server asynchronously, so this waits until base info is stored;
        // four steps give four answers.
        until(() -> HouseEndpoints.baseInfoOf(mServer, mUser) != null);
        JsonArray answers = HouseEndpoints.baseInfoOf(mServer, mUser);
        assertEquals(4, answers.size());
        // Step 2 is multi choice: its labels are joined.
        assertEquals(mApp.getResources().getStringArray(R.array.info_label2)[0] + ";"
                + mApp.getResources().getStringArray(R.array.info_label2)[1] + ";",
                answers.get(1).getAsJsonObject().get("value").getAsString());
        // The step page closes itself after a successful submit.
        until(page::isFinishing);
    }

    @Test
    public void job48_editModeShowsEarlierChoicesAndCloseJustLeaves() throws Exception {
        // Seeds the one base-info answer, 三口之家, that the edit page should show as already chosen.
        openHouse();
        ActivityNavigator.getInstance().openEditMyHouseStep(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> "1/4".equals(text(currentStep(page), R.id.tv_next)));
        TextView earlier = (TextView) ((ViewGroup) currentStep(page).findViewById(R.id.layout_tag)).getChildAt(2);
        assertEquals("三口之家", earlier.getText().toString());
        // A chosen tag is drawn in white, so the text colour shows that the earlier answer is
        // preselected.
        assertEquals(mApp.getResources().getColor(R.color.white_ffffff), earlier.getCurrentTextColor());
        page.findViewById(R.id.iv_close).performClick();
        // Checked straight after the click with no until, so closing must not wait on any request.
        assertTrue(page.isFinishing());
    }

    @Test
    public void job49_requirementsPageShowsProgressLabelsAndQuestions() throws Exception {
        openHouse();
        ActivityNavigator.getInstance().openDecorationNeed(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // The total count comes from the server, so waiting for 4 also means the labels and
        // questions have loaded.
        until(() -> "4".equals(text(page, R.id.tv_total_num)));
        assertEquals("0", text(page, R.id.tv_current_num));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.layout_label_container)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.layout_question_container)).getChildCount());
        // A height above zero shows the buttons were laid out and are not collapsed.
        assertTrue("the buttons take room", page.findViewById(R.id.tv_view_my_decoration).getHeight() > 0 && page.findViewById(R.id.tv_ask_designer).getHeight() > 0);

        page.findViewById(R.id.tv_view_my_decoration).performClick();
        assertEquals(MyHouseRequirementActivity.class.getName(),
                shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job50_answerADontKnowQuestion() throws Exception {
        // Opens question 202 directly, without going through the requirements page.
        ActivityNavigator.getInstance().openRequirementQuestion(mApp, 202);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> ((ViewGroup) page.findViewById(R.id.layout_tag)).getChildCount() == 3);
        ((ViewGroup) page.findViewById(R.id.layout_tag)).getChildAt(1).performClick();
        idle();
        assertTrue("save takes room", page.findViewById(R.id.btn_save).getHeight() > 0);
        page.findViewById(R.id.btn_save).performClick();
        until(() -> HouseEndpoints.answerOf(mServer, mUser, 202) != null);
        assertEquals(Arrays.asList("木地板"), HouseEndpoints.answerOf(mServer, mUser, 202));
        // The question is no longer "don't know".
        JsonObject groups = get("my-house/requirement/group");
        assertEquals(1, groups.getAsJsonObject("unknown_question").getAsJsonArray("question_list").size());
        assertEquals(1, groups.getAsJsonObject("requirement").get("my_count").getAsInt());
    }

    @Test
    public void job50_aHelpAnswerWithoutDesignerGroupsGoesToTheSteward() throws Exception {
        // The steward's IM id is where help answers go when no designer group applies.
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID, "WEBsteward01");
        ActivityNavigator.getInstance().openRequirementQuestion(mApp, 901);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> ((ViewGroup) page.findViewById(R.id.layout_tag)).getChildCount() == 3);
        ((ViewGroup) page.findViewById(R.id.layout_tag)).getChildAt(0).performClick();
        idle();
        page.findViewById(R.id.btn_save).performClick();
        // Passes once the private conversation with the steward holds any message at all.
        until(() -> !RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "WEBsteward01").isEmpty());
    }

    @Test
    public void job51_labelQuestionnaireStepsAndCompletion() throws Exception {
        // Opens the questionnaire for label 3, whose questions 301 and 302 are checked below.
        ActivityNavigator.getInstance().openHomeRequirementLabel(mApp, 3);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> currentStep(page).findViewById(R.id.layout_tag) != null
                && ((ViewGroup) currentStep(page).findViewById(R.id.layout_tag)).getChildCount() == 3);
        ((ViewGroup) currentStep(page).findViewById(R.id.layout_tag)).getChildAt(0).performClick();
        // Checked after the option tap; a height above zero shows the first-step button was laid
        // out.
        assertTrue("the step buttons take room", currentStep(page).findViewById(R.id.btn_first_step).getHeight() > 0);
        // The first step shows its own 下一步 only: no 上一步 and no 完成.
        for (int id : new int[]{R.id.btn_next_step, R.id.btn_back, R.id.btn_last_back, R.id.btn_save}) {
            assertFalse(currentStep(page).findViewById(id).isShown());
        }
        // The first step has its own button, btn_first_step, in place of btn_next_step.
        currentStep(page).findViewById(R.id.btn_first_step).performClick();
        // Waits both for the next step's three options and for answer 301 on the server, because
        // moving on saves the current step's answer.
        until(() -> ((ViewGroup) currentStep(page).findViewById(R.id.layout_tag)).getChildCount() == 3
                && HouseEndpoints.answerOf(mServer, mUser, 301) != null);
        ((ViewGroup) currentStep(page).findViewById(R.id.layout_tag)).getChildAt(1).performClick();
        // The last step shows 上一步 and 完成, no 下一步.
        assertTrue(currentStep(page).findViewById(R.id.btn_save).isShown());
        assertFalse(currentStep(page).findViewById(R.id.btn_first_step).isShown() || currentStep(page).findViewById(R.id.btn_next_step).isShown());
        currentStep(page).findViewById(R.id.btn_save).performClick();
        // The completion page is the one step view holding btn_next_label.
        until(() -> currentStep(page).findViewById(R.id.btn_next_label) != null);
        assertEquals(Arrays.asList("开放式"), HouseEndpoints.answerOf(mServer, mUser, 301));
        assertEquals(Arrays.asList("蒸烤箱"), HouseEndpoints.answerOf(mServer, mUser, 302));
        // Kitchen is the last chosen label: the completion page leads back home.
        assertEquals(mApp.getString(R.string.back_my_home), text(currentStep(page), R.id.btn_next_label));
    }

    @Test
    public void job51_labelQuestionnaireStateIsSavedWhenTheAppGoesAway() throws Exception {
        ActivityNavigator.getInstance().openHomeRequirementLabel(mApp, 3);
        // Built with an ActivityController rather than start, so the test can drive the lifecycle
        // calls below itself.
        ActivityController<HomeRequirementLabelActivity> label = Robolectric.buildActivity(HomeRequirementLabelActivity.class,
                shadowOf(mApp).getNextStartedActivity()).setup();
        final FragmentActivity page = label.get();
        until(() -> currentStep(page).findViewById(R.id.layout_tag) != null
                && ((ViewGroup) currentStep(page).findViewById(R.id.layout_tag)).getChildCount() == 3);
        // leaving the app: the saved state, with the questions in the step's arguments, is parcelled
        Bundle state = new Bundle();
        // Pause, save state and stop run in the order the system uses when the app goes to the
        // background.
        label.pause().saveInstanceState(state).stop();
        Parcel parcel = Parcel.obtain();
        // writeToParcel throws if the bundle holds a value that cannot be parcelled, so the test
        // passes only when this line runs through.
        state.writeToParcel(parcel, 0);
        // Returns the parcel to the pool it came from.
        parcel.recycle();
    }

    @Test
    public void job52_moveALabelOutAndSave() throws Exception {
        ActivityNavigator.getInstance().openEditRequirementsLabel(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        final ViewGroup mine = page.findViewById(R.id.rv_my_lables);
        final ViewGroup rest = page.findViewById(R.id.rv_rest_lables);
        // Seed data gives three chosen labels and two others; both lists must be filled before any
        // tap.
        until(() -> mine.getChildCount() == 3 && rest.getChildCount() == 2);
        // The basic label can't be removed; the living room moves to the rest.
        mine.getChildAt(0).performClick();
        mine.getChildAt(1).performClick();
        idle();
        assertEquals(2, mine.getChildCount());
        assertEquals(3, rest.getChildCount());
        // The toolbar's right button saves; the server should then hold label ids 1 and 3, the two
        // left on the mine side.
        page.findViewById(R.id.ib_toolbar_right).performClick();
        until(() -> HouseEndpoints.labelsOf(mServer, mUser).equals(Arrays.asList(1, 3)));
    }

    @Test
    public void job65_houseAssistantTakesCityAndCommunity() throws Exception {
        // Opens the assistant with a city and a community keyword; the designer name arrives from
        // the server.
        ActivityNavigator.getInstance().openSearchHouseByDesigner(mApp, "上海市", "阳光");
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> text(page, R.id.tv_designer_name) != null && text(page, R.id.tv_designer_name).contains("林设计"));
        // the community row opens the list of the city's communities; a tap picks one
        page.findViewById(R.id.layout_community).performClick();
        until(() -> page.findViewById(R.id.recycler_view) != null && containsText(page.findViewById(R.id.recycler_view), "阳光花园"));
        // The inner RecyclerView of UltimateRecyclerView is used because rows are picked by touch
        // events, not by clicks.
        RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView;
        // Finds the row holding the text and taps its centre through the list's touch handling.
        tap(list, list.findContainingItemView(AppTestSupport.findText(list, "阳光花园")));
        idle();
        page.findViewById(R.id.btn_commit).performClick();
        // true selects the uploads sent by this designer-assistant path, as opposed to the plain
        // upload of job68.
        until(() -> HouseEndpoints.uploadsOf(mServer, mUser, true).size() == 1);
        JsonObject sent = HouseEndpoints.uploadsOf(mServer, mUser, true).get(0);
        assertEquals("上海市", sent.get("city").getAsString());
        assertEquals("阳光花园", sent.get("house_name").getAsString());
        assertEquals("D101", sent.get("rong_user_id").getAsString());
        // After the commit the assistant shows its dialog fragment and the server sets the house
        // state to 1.
        until(() -> findFragment(page.getSupportFragmentManager(), SearchHouseByDesignerDialogFragment.class) != null);
        until(() -> get("homepage/info").getAsJsonObject("house").get("state").getAsInt() == 1);
    }

    @Test
    public void job53_applyForADesignerThenSendTheRequirement() throws Exception {
        openHouse();
        // The steward id is set before the page opens; the application message is sent to this
        // private conversation.
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_STEWARD_RONG_USER_ID, "WEBsteward01");
        ActivityNavigator.getInstance().openDecorationNeed(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(() -> "4".equals(text(page, R.id.tv_total_num)));
        page.findViewById(R.id.tv_ask_designer).performClick();
        idle();
        Fragment need = findFragment(page.getSupportFragmentManager(), DecorationNeedFragment.class);
        // The apply dialog is a child of the requirements fragment, so it is looked up in that
        // fragment's child manager.
        ApplyDesignerDialogFragment dialog = (ApplyDesignerDialogFragment) findFragment(need.getChildFragmentManager(), ApplyDesignerDialogFragment.class);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.tv_apply_designer2).performClick();
        until(() -> HomeEndpoints.applicationsOf(mServer, mUser).size() == 1);
        // The application text stored by the server must match the text message sent to the
        // steward.
        String text = HomeEndpoints.applicationsOf(mServer, mUser).get(0);
        TextMessage sent = (TextMessage) RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "WEBsteward01").get(0).getContent();
        assertEquals(text, sent.getContent());

        // Once applied, "ask designer" sends the requirement to the designers' groups.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_APPLY_DESIGNER_CHECK, true);
        page.findViewById(R.id.tv_ask_designer).performClick();
        until(() -> !RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").isEmpty());
    }

    @Test
    public void job54_summaryOpensWithBaseInfoAndLabels() throws Exception {
        openHouse();
        ActivityNavigator.getInstance().openMyHouseRequirement(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // The navigator must open the summary activity itself, not a screen that forwards to it.
        assertTrue(page instanceof MyHouseRequirementActivity);
        final ViewGroup sections = page.findViewById(R.id.ll_requirement_container);
        // Three sections: base info plus the two chosen labels; the seeded answer must appear in
        // the base-info view.
        until(() -> sections.getChildCount() == 3 && containsText(page.findViewById(R.id.view_baseinfo), "三口之家"));
        page.findViewById(R.id.ll_edit_baseinfo).performClick();
        // Matched by class-name suffix rather than by class literal.
        assertTrue(shadowOf(mApp).getNextStartedActivity().getComponent().getClassName().endsWith("EditMyHouseStepActivity"));
    }

    @Test
    @Config(qualifiers = "h120dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job54_sectionTabsFollowTheScrollAndATabJumpsToItsSection() throws Exception {
        openHouse();
        ActivityNavigator.getInstance().openMyHouseRequirement(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // The tabs live in the header's ll_container; one tab for base info plus one per label
        // section.
        final ViewGroup tabs = page.findViewById(R.id.view_head).findViewById(R.id.ll_container);
        until(() -> tabs.getChildCount() == 3);
        ViewGroup sections = page.findViewById(R.id.ll_requirement_container);
        ScrollView scroll = page.findViewById(R.id.vsv_scrollview);
        int red = mApp.getResources().getColor(R.color.red_D23F3F);
        // Tab 0 is "all" (the base info); the label sections follow one by one. The screen is short
        // enough that the last section, too, can scroll up to the top under real text metrics.
        for (int i = 1; i <= 2; i++) {
            // Scrolling so a section's top meets the view's top must turn that section's tab red.
            scroll.scrollTo(0, sections.getChildAt(i).getTop());
            assertEquals(red, ((TextView) tabs.getChildAt(i)).getCurrentTextColor());
        }
        tabs.getChildAt(1).performClick();
        // A tab click scrolls exactly to its section's top.
        assertEquals(sections.getChildAt(1).getTop(), scroll.getScrollY());
        assertEquals(red, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        // A finger dragging down scrolls the sections back up; it pulls to refresh only at the top.
        int before = scroll.getScrollY();
        int[] at = new int[2];
        scroll.getLocationInWindow(at);
        View window = page.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // The touch events go to the decor view, so the whole dispatch path, including any parent
        // that intercepts for pull-to-refresh, sees the drag.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20, 0));
        for (int k = 1; k <= 10; k++) {
            // Ten moves of 15 px, 16 ms apart, drag the finger 150 px down from its start at 20 px
            // below the scroll view's top-left.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 16, MotionEvent.ACTION_MOVE, at[0] + 20, at[1] + 20 + k * 15, 0));
        }
        // Lifts at 170 px, the end point of the last move, 200 ms after the down event.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + 20, at[1] + 170, 0));
        idle();
        // Dragging down shows earlier content, so the scroll offset must drop below where the tab
        // click left it.
        assertTrue(scroll.getScrollY() < before);
    }

    @Test
    public void job54_askDesignerOfALabelWritesToTheDesignerGroup() throws Exception {
        openHouse();
        // Posts an answer for question 301 directly with the session, so the kitchen section has
        // an answer before the page opens.
        AppTestSupport.call(mServer, "POST", "my-house/requirement/question/save", "application/json",
                "{\"question_id\":\"301\",\"my_options\":[\"开放式\"]}", mSession);
        ActivityNavigator.getInstance().openMyHouseRequirement(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        final ViewGroup sections = page.findViewById(R.id.ll_requirement_container);
        until(() -> sections.getChildCount() == 3);
        // Section 2 is the kitchen label, the second label after base info.
        View kitchen = sections.getChildAt(2);
        assertEquals(View.VISIBLE, kitchen.findViewById(R.id.ll_ask_designer).getVisibility());
        kitchen.findViewById(R.id.ll_ask_designer).performClick();
        until(() -> !RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").isEmpty());
        TextMessage sent = (TextMessage) RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").get(0).getContent();
        // The group message is the send_msg_to_designer string filled with the section name 厨房.
        assertEquals(mApp.getString(R.string.send_msg_to_designer, "厨房"), sent.getContent());
    }

    @Test
    public void job66_searchNeedsTwoCharactersAndOffersUploadWhenEmpty() throws Exception {
        // No keyword is passed, so the search waits for typed input.
        ActivityNavigator.getInstance().openSearchHouseTypeImg(mApp, "上海市", null);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        assertTrue(page instanceof SearchHouseTypeImgActivity);
        SearchToolbarView toolbar = page.findViewById(R.id.search_toolbar);
        toolbar.setInputContent("阳");
        idle();
        // One character starts no search request, so no service has been started.
        assertNull(shadowOf(mApp).getNextStartedService());

        toolbar.setInputContent("阳光");
        until(() -> page.findViewById(R.id.recycler_view) != null
                && ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView.getAdapter() != null
                && ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView.getAdapter().getItemCount() >= 2);
        final RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView;
        // The list is measured and laid out by hand so rows get positions and a view holder for
        // tap and findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list, list.findViewHolderForAdapterPosition(0).itemView);
        Intent result = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SearchHouseTypeImgResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page receives the community and region of the tapped row as extras.
        assertEquals("阳光花园", result.getStringExtra("intent.extra.COMMUNITY_NAME"));
        assertEquals("上海市", result.getStringExtra("intent.extra.REGION"));

        toolbar.setInputContent("无此小区");
        // A keyword that matches no community shows the visible empty fragment, which offers an
        // upload.
        until(() -> findFragment(page.getSupportFragmentManager(), SearchHouseTypeImgEmptyFragment.class) != null
                && findFragment(page.getSupportFragmentManager(), SearchHouseTypeImgEmptyFragment.class).isVisible());
    }

    @Test
    public void job67_pickAPlanOfTheCommunity() throws Exception {
        // Opens the plan list of one community; the empty last argument passes no further filter
        // value.
        ActivityNavigator.getInstance().openSearchHouseTypeResult(mApp, "阳光花园", "上海市", "");
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        final RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder second = null;
        // Scans the laid-out rows for the plan named 三室两厅 and stops at the first match.
        for (int i = 0; i < list.getAdapter().getItemCount() && second == null; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && containsText(holder.itemView, "三室两厅")) {
                second = holder;
            }
        }
        assertNotNull(second);
        tap(list, second.itemView);
        idle();
        // The preview dialog is a child of the results fragment, the first fragment in the
        // activity.
        Fragment results = page.getSupportFragmentManager().getFragments().get(0);
        HouseTypeImgPreviewDialog preview = (HouseTypeImgPreviewDialog) findFragment(results.getChildFragmentManager(), HouseTypeImgPreviewDialog.class);
        assertNotNull(preview);
        preview.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirming a plan sets the server's house state to 2 and copies the plan's area into the
        // house info.
        until(() -> get("homepage/info").getAsJsonObject("house").get("state").getAsInt() == 2);
        assertEquals("120.0", get("homepage/info").getAsJsonObject("house").get("area").getAsString());
    }

    @Test
    public void job68_uploadIsEnabledOnlyWhenCompleteThenUploads() throws Exception {
        // Both permissions are granted up front, so tapping the image tile opens the picker
        // without a prompt.
        shadowOf(mApp).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityNavigator.getInstance().openHouseTypeImgUpload(mApp, "上海市", "新小区");
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // Needed because the house-type menu is shown in this fragment's child manager.
        final HouseTypeImgUploadFragment upload = (HouseTypeImgUploadFragment) findFragment(page.getSupportFragmentManager(), HouseTypeImgUploadFragment.class);
        ((TextView) page.findViewById(R.id.layout_area).findViewById(R.id.et_item_content)).setText("88");
        page.findViewById(R.id.layout_house_type).performClick();
        idle();
        HouseTypeMenuDialog menu = (HouseTypeMenuDialog) findFragment(upload.getChildFragmentManager(), HouseTypeMenuDialog.class);
        ((ViewGroup) menu.getView().findViewById(R.id.layout_house_type_menu)).getChildAt(1).performClick();
        idle();
        // Everything but the image: still no upload.
        assertEquals(View.GONE, page.findViewById(R.id.btn_upload).getVisibility());

        assertTrue("the image tile takes room", page.findViewById(R.id.iv_default_img).getHeight() > 0);
        page.findViewById(R.id.iv_default_img).performClick();
        // The picker is started for a result, so it is taken from the activity's shadow, not from
        // the application's.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("plan", ".png");
        // Writes three bytes so the temp file exists and is not empty when the upload reads it.
        java.nio.file.Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The photo picker's reply is faked with the file's path in the SELECTED_PHOTOS list.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(Arrays.asList(image.getPath()))));
        idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_upload).getVisibility());

        page.findViewById(R.id.btn_upload).performClick();
        // false selects the plain uploads, as opposed to the designer-assistant path of job65.
        until(() -> HouseEndpoints.uploadsOf(mServer, mUser, false).size() == 1);
        JsonObject sent = HouseEndpoints.uploadsOf(mServer, mUser, false).get(0);
        assertEquals("新小区", sent.get("house_name").getAsString());
        assertEquals("两室一厅", sent.get("house_type").getAsString());
        assertEquals("上海市", sent.get("city").getAsString());
        // The page closes itself after the upload succeeds.
        until(page::isFinishing);
    }

    @Test
    public void job69_viewMyHouseTypeAndSearchAgain() throws Exception {
        // The house info is built from JSON, with the plan image served by the local server at its
        // base URL.
        HouseInfoMode house = new Gson().fromJson("{\"state\":2,\"city\":\"上海市\",\"house_name\":\"阳光花园\",\"area\":\"89.5\",\"diagram\":\"" + mServer.getBaseUrl() + "img/plan-p1001.png\"}", HouseInfoMode.class);
        ActivityNavigator.getInstance().openHouseTypeReset(mApp, house);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // tv_house_info is the house_info string filled with city, community name and area.
        assertEquals(mApp.getString(R.string.house_info, "上海市", "阳光花园", "89.5"), text(page, R.id.tv_house_info));
        page.findViewById(R.id.tv_reset_btn).performClick();
        Intent search = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SearchHouseTypeImgActivity.class.getName(), search.getComponent().getClassName());
        // Searching again starts the search with the house name as its keyword.
        assertEquals("阳光花园", search.getStringExtra("intent.extra.SEARCH_KEYWORD"));
    }

    @Test
    public void job70_offlineHallAndAskForADesigner() throws Exception {
        // the app names the city without 市
        ActivityNavigator.getInstance().openOfflineExperience(mApp, "北京");
        // Built with an ActivityController so the test can destroy the activity at the end.
        ActivityController<OfflineExperienceActivity> hall = Robolectric.buildActivity(OfflineExperienceActivity.class,
                shadowOf(mApp).getNextStartedActivity()).setup();
        final FragmentActivity page = hall.get();
        until(() -> "北京体验馆".equals(text(page, R.id.tv_name)));
        // The hall's phone number is shown through the offline_experience_number format.
        assertEquals(mApp.getString(R.string.offline_experience_number, "010-60000000"), text(page, R.id.tv_number));

        page.findViewById(R.id.btn_send).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Submitting the picker dialog sends a message to designer group g101; only a non-empty
        // content is checked.
        picker.findViewById(R.id.pickerview_btn_submit).performClick();
        until(() -> !RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").isEmpty());
        TextMessage sent = (TextMessage) RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").get(0).getContent();
        assertTrue(sent.getContent().length() > 0);

        // leaving the screen
        hall.pause().stop().destroy();
    }

    // ---- helpers ----

    private void openHouse() {
        // Writes one base-info answer straight into the server store, which the screens treat as
        // an opened house; job48 and job54 check its value.
        JsonArray info = new JsonArray();
        JsonObject one = new JsonObject();
        one.addProperty("id", 1);
        one.addProperty("value", "三口之家");
        one.addProperty("title", "家庭成员");
        info.add(one);
        HouseEndpoints.setBaseInfo(mServer, mUser, info);
    }

    /** The view of the step fragment shown last by the house-step container. */
    private static View currentStep(FragmentActivity page) {
        // The activity's first fragment is the container; the steps are its children.
        Fragment container = page.getSupportFragmentManager().getFragments().get(0);
        List<Fragment> steps = container.getChildFragmentManager().getFragments();
        // Walks the child fragments from last to first and returns the view of the last one that
        // has a view.
        for (int i = steps.size() - 1; i >= 0; i--) {
            if (steps.get(i) != null && steps.get(i).getView() != null) {
                return steps.get(i).getView();
            }
        }
        // Falls back to the decor view so findViewById still works before any step exists; callers
        // then get null from it.
        return page.getWindow().getDecorView();
    }

    /** A tap on a row, as the list's item-touch listener sees it. */
    private static void tap(RecyclerView list, View row) {
        // Coordinates are in the list's own space: a row at top 200 and height 100 is tapped at y
        // 250.
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Touch events go to the list itself, so its item-touch listeners see a tap that a
        // performClick would bypass.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms later at the same point, so it reads as a tap and not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search over the view tree; a substring of any TextView's text is enough, and it
     * stops at the first hit.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Fragment findFragment(FragmentManager manager, Class<?> type) {
        // getFragments may contain null entries; isInstance is false for them and the null check
        // stops recursion into them.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            // Only added fragments are searched further, through their child managers, so dialogs
            // nested in fragments are found too.
            if (fragment != null && fragment.isAdded()) {
                Fragment child = findFragment(fragment.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private JsonObject get(String path) throws Exception {
        // A GET with the session; returns the reply's data object and throws if the reply is not a
        // JSON object.
        String reply = AppTestSupport.call(mServer, "GET", path, null, null, mSession);
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    private static String text(View root, int id) {
        // Null-safe so until conditions can compare with "x".equals(...) before the view exists; a
        // view that is not a TextView throws ClassCastException.
        TextView view = root == null ? null : (TextView) root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private void idle() {
        // Runs the tasks due now on the main looper without moving its clock, unlike until.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper and the request service run until the condition holds (about 15 s of real
     * time at most: 300 rounds of a 50 ms wait). The
     * condition is checked right after the looper has run, before the next replies come in.
     */
    private void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            // Requests the app has started are run first, so their replies are posted before the
            // looper runs.
            AppTestSupport.runStartedRequests(mApp);
            // Moves the looper clock 50 ms, so delayed posts due within that window also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A null result counts as false; an exception from the condition ends the wait and
            // fails the test.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            // Real-time pause between rounds, for work that does not run on the main looper.
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }
}
