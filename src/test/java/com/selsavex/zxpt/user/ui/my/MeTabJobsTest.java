/*
 * Checks the Me tab and the screens reached from it: the user header and its rows, the insurance
 * details screen with binding and the steward chat, the decoration insurance intro pager, and
 * feedback sending. The tests use AccountTestBase's login, start and polling helpers. The Me tab
 * and insurance tests log in first, while the intro and feedback tests open their screens
 * directly. Started screens are read back with nextFrom, which checks the given activity first and
 * then the application.
 */
package com.selsavex.zxpt.user.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.decorate_security.DecorateSecurityActivity;
import com.selsavex.zxpt.user.ui.activity.feedback.FeedbackActivity;
import com.selsavex.zxpt.user.ui.activity.login.LoginActivity;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.activity.my.MyProfileActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.MyQuotationActivity;
import com.selsavex.zxpt.user.ui.activity.rong.ConversationActivity;
import com.selsavex.zxpt.user.ui.activity.safeguard.SafeguardDetailsActivity;
import com.selsavex.zxpt.user.ui.activity.settings.SettingsActivity;
import com.selsavex.zxpt.user.ui.fragment.main.MeFragment;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.selsavex.zxpt.user.AppTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 13, jobs 32-35: the Me tab, the decoration insurance, its intro pages and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest extends AccountTestBase {

    @Test
    public void job32_meTabShowsTheUserAndOpensEachRowsScreen() throws Exception {
        login();
        // Opens the main screen on the Me tab directly, so shown(main) should be MeFragment.
        ActivityNavigator.getInstance().openMainActivity(mApp, MainActivity.INDEX_HOME_ME, null);
        FragmentActivity main = start(next());
        // One second of looper time lets the tab's fragments attach and lay out before their views
        // are read.
        idle(1000);
        assertTrue(shown(main) instanceof MeFragment);
        View me = shown(main).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.header_view_login).getVisibility());
        until(() -> serverUser().nickname.equals(((TextView) me.findViewById(R.id.tv_user_name)).getText().toString()));
        // Drains every intent queued while main started, so each nextFrom below returns the screen
        // opened by one row tap.
        while (nextFrom(main) != null) {
            // the start's own screens
        }

        int[] rows = {R.id.layout_quotation, R.id.layout_safeguard, R.id.layout_feedback, R.id.layout_settings};
        Class<?>[] screens = {MyQuotationActivity.class, SafeguardDetailsActivity.class, FeedbackActivity.class,
                SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // ButterKnife's click debounce is reset before each tap; without this, a second tap in
            // a row would be dropped and nextFrom would return null.
            butterknife.internal.DebounceReset.reset();
            // A row with zero height could still take performClick, so the test also requires it
            // to take up room on screen.
            assertTrue("row " + i + " takes room to be tapped", me.findViewById(rows[i]).getHeight() > 0);
            me.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextFrom(main).getComponent().getClassName());
        }
        me.findViewById(R.id.header_view_login).findViewById(R.id.uiv_user_icon).performClick();
        assertEquals(MyProfileActivity.class.getName(), nextFrom(main).getComponent().getClassName());

        // Logged out (e.g. the session ended elsewhere), the header offers login.
        StartupManager.getInstance().logout();
        idle(100);
        assertEquals(View.VISIBLE, me.findViewById(R.id.header_view_no_login).getVisibility());
        butterknife.internal.DebounceReset.reset();
        me.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextFrom(main).getComponent().getClassName());
    }

    @Test
    public void job33_insuranceDetailsBindAndConnectSteward() throws Exception {
        login();
        ActivityNavigator.getInstance().openSafeguardDetails(mApp);
        Activity safeguard = start(next());
        // The insurance code is "QJB" plus the user id padded to eight digits; for id 7 that is
        // QJB00000007.
        String code = String.format("QJB%08d", serverUser().id);
        until(() -> ((TextView) safeguard.findViewById(R.id.tv_safeguard_code)).getText().toString().contains(code));
        assertEquals(View.VISIBLE, safeguard.findViewById(R.id.layout_unbind).getVisibility());
        // first view: the "insurance created" dialog
        assertEquals(mApp.getString(R.string.dialog_safeguard_created_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_content)).getText().toString());

        // Logged in, the bind tap binds on the spot instead of routing through login as it does
        // when logged out.
        safeguard.findViewById(R.id.tv_bind_safeguard).performClick();
        until(() -> safeguard.findViewById(R.id.layout_bind).getVisibility() == View.VISIBLE);
        assertTrue(AccountPreferences.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD));
        assertTrue(((TextView) safeguard.findViewById(R.id.tv_safeguard_bind_phone)).getText().toString().contains(MOBILE));

        safeguard.findViewById(R.id.rl_connect_steward).performClick();
        // The chat is started after a request, so it is awaited rather than read at once.
        Intent chat = awaitStartedFrom(safeguard);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // Opening the steward chat leaves the service line in the server's console output, which
        // the test uses to confirm the request was made.
        assertTrue(mConsole.toString("UTF-8").contains("service qijia_insurance"));

        safeguard.findViewById(R.id.iv_nav_to_decorate_security).performClick();
        assertEquals(DecorateSecurityActivity.class.getName(), nextFrom(safeguard).getComponent().getClassName());
    }

    @Test
    public void job34_introPagesColourTheToolbarAfterThePage() throws Exception {
        Activity intro = start(DecorateSecurityActivity.getCallingIntent(mApp));
        RecyclerView pager = (RecyclerView) intro.findViewById(R.id.recycler_view);
        // The intro pager holds five pages, and the toolbar starts in the first page's colour.
        assertEquals(5, pager.getAdapter().getItemCount());
        assertEquals(color(R.color.page_F5CC46), toolbarColor(intro));

        pager.smoothScrollToPosition(2);
        // Three seconds of looper time let the smooth scroll finish, after which the toolbar takes
        // page 2's colour.
        idle(3000);
        assertEquals(color(R.color.page_EF9DC3), toolbarColor(intro));
    }

    @Test
    public void job35_feedbackNeedsTextAndSendsItThroughTheConversation() throws Exception {
        Activity feedback = start(FeedbackActivity.getCallingIntent(mApp));
        // Sending with no text shows the feedback_check toast and keeps the screen open.
        feedback.findViewById(R.id.ib_toolbar_right).performClick();
        assertEquals(mApp.getString(R.string.feedback_check), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((CleanableTextView) feedback.findViewById(R.id.tv_feedback_input)).setText("  希望增加夜间模式  ");
        feedback.findViewById(R.id.ib_toolbar_right).performClick();
        assertTrue(feedback.isFinishing());
        // The sent reply has the leading and trailing spaces of the input trimmed.
        assertEquals("希望增加夜间模式", new com.umeng.fb.FeedbackAgent(mApp).getDefaultConversation().getSentReplies().get(0));
    }

    private int color(int res) {
        // Resolves a colour resource against the application context, so it can be compared with
        // the toolbar's ColorDrawable value.
        return ContextCompat.getColor(mApp, res);
    }

    private static int toolbarColor(Activity activity) {
        // Works only while the toolbar background is a ColorDrawable; any other drawable makes the
        // cast throw.
        return ((ColorDrawable) activity.findViewById(R.id.rl_toolbar).getBackground()).getColor();
    }
}
