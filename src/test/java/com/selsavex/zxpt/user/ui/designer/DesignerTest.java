/*
 * Exercises the designer profile, case list, case detail and review pages. Unlike the other tests
 * in the document, it sets the environment up by hand: it resets the event bus and three
 * singletons and starts a server whose log goes to a discarded stream. It then writes a session
 * for mobile 13800000000 and the logged-in flag into preferences, and resets, inits and connects
 * the IM client. Each test asks ActivityNavigator to open a page, starts the queued intent with
 * start, waits with until for the loaded data, then clicks and checks the next queued intent or
 * the dialog shown. tearDown steps the app ten times before it stops the server and resets the IM
 * client.
 */
package com.selsavex.zxpt.user.ui.designer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.designer.CustomerAssessmentActivity;
import com.selsavex.zxpt.user.ui.activity.designer.DesignerCaseActivity;
import com.selsavex.zxpt.user.ui.activity.designer.DesignerCaseDetailActivity;
import com.selsavex.zxpt.user.ui.dialog.ConfirmDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.SendMsgSuccessDialogFragment;
import com.selsavex.zxpt.user.ui.fragment.designer.DesignerInfoFragment;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import butterknife.internal.DebounceReset;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import server.ApiServer;
import server.Store;

import static com.selsavex.zxpt.user.AppTestSupport.start;
import static com.selsavex.zxpt.user.AppTestSupport.step;
import static com.selsavex.zxpt.user.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The designer pages (jobs 61-64) against the stand-in server, a logged-in user and the IM
 * stand-in; designer 101 of the seed (IM id D101, group g101) has two cases and 12 reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignerTest {

    private Application mApp;
    private ApiServer mServer;

    @Before
    public void setUp() throws Exception {
        DebounceReset.reset();
        // The event bus and the preference and user singletons are reset, so values loaded by an
        // earlier test are not reused.
        AppTestSupport.resetEventBus();
        AppTestSupport.resetSingletons(PreferenceManager.class, AccountPreferences.class, UserManager.class);
        mApp = RuntimeEnvironment.getApplication();
        // Server log lines go to an in-memory stream that nothing reads, which keeps them out of
        // the test output.
        mServer = AppTestSupport.startServer(new PrintStream(new ByteArrayOutputStream()));
        Store store = mServer.getStore();
        // A session id from the store's login of the seeded user is written before any page opens,
        // together with the logged-in flag on the next line.
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SESSION_ID, store.login(store.userByMobile("13800000000")));
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
        // The IM client is reset, then initialised on the app, then connected as "u1" with no
        // callback, in that order.
        RongIMClient.reset();
        RongIM.init(mApp);
        RongIMClient.connect("u1", null);
    }

    @After
    public void tearDown() throws Exception {
        // Results still on their way are delivered here, not into the next test.
        for (int i = 0; i < 10; i++) {
            step(mApp);
        }
        // The server is stopped only after the steps above, so pending requests can still reach
        // it.
        AppTestSupport.stopServer(mServer);
        RongIMClient.reset();
    }

    @Test
    public void job61_profileCallSeeCasesAndItsLinks() throws Exception {
        ActivityNavigator.getInstance().openDesignerInfo(mApp, "D101");
        // start launches the activity of the intent that ActivityNavigator queued, instead of only
        // inspecting it.
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(mApp, () -> "林设计".equals(text(page, R.id.tv_name)));
        assertEquals("十年住宅设计经验", text(page, R.id.tv_design_concept));
        assertEquals("现代简约", text(page, R.id.tv_good_at_style));
        assertTrue(text(page, R.id.tv_score).contains("12"));
        // The index hint is formatted with 1 and 2: the first of the designer's two cases is
        // shown.
        assertEquals(mApp.getString(R.string.designer_case_index_hint, 1, 2), text(page, R.id.tv_index));
        // A height above 0 shows the action row was laid out and visible.
        assertTrue("the action row takes room", page.findViewById(R.id.tv_designer_cases).getHeight() > 0);

        // Call: the designer's virtual number service is on, so the dialog names the number.
        final Fragment info = page.getSupportFragmentManager().getFragments().get(0);
        // The dialogs below are looked up by tag in this fragment's child manager, so the first
        // fragment must be the info fragment.
        assertTrue(info instanceof DesignerInfoFragment);
        click(page.findViewById(R.id.layout_call));
        // The dialog is waited for because it is shown only after the click's work runs on the
        // looper.
        until(mApp, () -> info.getChildFragmentManager().findFragmentByTag("ConfirmDialogFragment") instanceof ConfirmDialogFragment);

        // "I want to see cases" goes to the designer's group, then the success dialog shows.
        click(page.findViewById(R.id.tv_designer_cases));
        until(mApp, () -> info.getChildFragmentManager().findFragmentByTag("SendMsgSuccessDialogFragment") instanceof SendMsgSuccessDialogFragment);
        // The first message in the g101 group conversation must be the one this click sent.
        TextMessage sent = (TextMessage) RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").get(0).getContent();
        assertEquals(mApp.getString(R.string.designer_rong_cloud_send_message), sent.getContent());

        click(page.findViewById(R.id.layout_case));
        Intent cases = shadowOf(mApp).getNextStartedActivity();
        assertEquals(DesignerCaseActivity.class.getName(), cases.getComponent().getClassName());
        // The case list receives the designer's user id 101 as an int extra.
        assertEquals(101, cases.getIntExtra("intent.extra.USER_ID", 0));
        click(page.findViewById(R.id.layout_evaluate));
        assertEquals(CustomerAssessmentActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job62_casesListTitleCountsAndTapOpensThatCase() throws Exception {
        ActivityNavigator.getInstance().openDesignerCase(mApp, "g101", 101);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // The list's items are read from the UltimateRecyclerView's inner mRecyclerView.
        final RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView;
        // At least two items must be loaded, one for each of the designer's cases.
        until(mApp, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals(mApp.getString(R.string.designer_case_title, 2), toolbarTitle(page));

        // The list is given a size so that holders are bound; findViewHolderForAdapterPosition
        // finds none in a list that was never laid out.
        layOut(list);
        // Position 1 is the second case, so the detail intent carries its id 5002 along with the
        // group id.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(mApp).getNextStartedActivity();
        assertEquals(DesignerCaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5002, detail.getIntExtra("intent.extra.DESIGNER_CASE_ID", 0));
        assertEquals("g101", detail.getStringExtra("intent.extra.DESIGNER_ID"));
    }

    @Test
    public void job63_caseDetailShowsTheCaseAndItsPhotos() throws Exception {
        ActivityNavigator.getInstance().openDesignerCaseDetail(mApp, 5001, "g101");
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        final RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView;
        // Waits for at least three items, so that position 2, the photo row tapped below, exists.
        until(mApp, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        layOut(list);
        assertEquals("世纪花园", text(page, R.id.tv_build_name));
        assertEquals("三室两厅", text(page, R.id.tv_house_name));
        assertEquals("浦东三居室", toolbarTitle(page));

        // The floor plan opens alone; a photo row opens the browser at that photo.
        click(page.findViewById(R.id.iv_house_diagram));
        // Only the class-name suffix is checked for the photo browser.
        assertTrue(shadowOf(mApp).getNextStartedActivity().getComponent().getClassName().endsWith("PhotoBrowseActivity"));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_img).performClick();
        assertTrue(shadowOf(mApp).getNextStartedActivity().getComponent().getClassName().endsWith("PhotoBrowseActivity"));

        click(page.findViewById(R.id.btn_nav_to_chat));
        Intent chat = shadowOf(mApp).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName().endsWith("ConversationActivity"));
    }

    @Test
    public void job64_reviewsShowAverageItemsAndPages() throws Exception {
        ActivityNavigator.getInstance().openCustomerAssessment(mApp, 101);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        final RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).mRecyclerView;
        until(mApp, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        layOut(list);
        // The average score is checked as the exact text "4.625".
        assertEquals("4.625", text(page, R.id.tv_score));
        assertEquals(3, ((android.view.ViewGroup) page.findViewById(R.id.layout_score_item)).getChildCount());
        // Scrolled to its end, the list loads the second page: the last 2 of the 12 reviews.
        final int firstPage = list.getAdapter().getItemCount();
        // Scrolling by 100000 pixels goes far past the content and lands at the end of the list,
        // which starts the next load.
        list.scrollBy(0, 100000);
        until(mApp, () -> list.getAdapter().getItemCount() == firstPage + 2);
    }

    /**
     * Measures with an exact 1080 x 1920 size and lays the view out at the origin, giving it a
     * fixed size.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when the activity has no view with that id, rather than throwing.
        return view == null ? null : view.getText().toString();
    }

    private static String toolbarTitle(Activity activity) {
        return text(activity, R.id.tv_toolbar_title);
    }
}
