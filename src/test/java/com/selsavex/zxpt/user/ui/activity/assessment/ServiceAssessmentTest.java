/*
 * Drives the service-assessment screens under Robolectric through an AppTestSupport object that
 * each test builds fresh in setUp and stops in tearDown. A test logs a user in by mobile number,
 * opens an activity, then pumps the app with run or runUntil until seeded texts appear. It then
 * checks the intents that clicks queue and the evaluation records that ChatEndpoints.evaluationsOf
 * reads back from the server. The page helper reaches a tab's fragment view through the pager
 * adapter, and rate sets a row's RatingBar directly. The last test measures and draws a
 * ViewPagerIndicator on its own to check where its tab line ends.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.ui.activity.login.LoginActivity;
import com.selsavex.zxpt.user.ui.fragment.assessment.ServiceAssessmentListFragment;
import com.selsavex.zxpt.user.ui.view.assessment.ItemAssessmentView;
import com.selsavex.zxpt.user.ui.widget.viewpager.ViewPagerIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.ChatEndpoints;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 30 and 31: the assessment list and rating one service.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAssessmentTest {

    private AppTestSupport s;

    @Before
    public void setUp() throws Exception {
        // Runs before the support object is built, so that state in butterknife.internal left by
        // an earlier test does not carry into this one.
        butterknife.internal.DebounceReset.reset();
        s = new AppTestSupport();
    }

    @After
    public void tearDown() {
        // Stopping after every test lets the next test's new AppTestSupport start from its own
        // state.
        s.stop();
    }

    @Test
    public void listShowsTheServicesToRateATapOpensOneAndLoggedOutOffersLogin() throws Exception {
        // No user is logged in yet, so the list screen shows its login row instead of data.
        ServiceAssessmentActivity loggedOut = s.open(ServiceAssessmentActivity.class, ServiceAssessmentActivity.getCallingIntent(s.app));
        // Nothing here is waited for by text, so the app is pumped for a fixed amount before the
        // tap.
        s.run(50);
        loggedOut.findViewById(R.id.tv_login).performClick();
        // getNextStartedActivity only takes the intent the click queued, so the login screen is
        // checked without being started.
        assertEquals(LoginActivity.class.getName(), shadowOf(s.app).getNextStartedActivity().getComponent().getClassName());
        s.close(loggedOut);

        // The second half logs in as another user, whose list has two services to rate: the first
        // evaluation's row reads "量房" and the second reads "方案设计".
        Store.User user = s.login("13800000030");
        ServiceAssessmentActivity list = s.open(ServiceAssessmentActivity.class, ServiceAssessmentActivity.getCallingIntent(s.app));
        // Both rows must be shown, because the tap below targets the second one.
        s.runUntil(() -> AppTestSupport.texts(page(list, 0)).contains("量房") && AppTestSupport.texts(page(list, 0)).contains("方案设计"));

        View row = AppTestSupport.findText(page(list, 0), "方案设计");
        // getLocationInWindow fills at with the row's top-left corner {x, y}, and the tap lands at
        // x + 1, y + 1, just inside the row.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The touch is dispatched from the decor view, so it is hit-tested down to the list the
        // way a finger would be, and is not delivered to the row's text view alone.
        tap(list.getWindow().getDecorView(), at[0] + 1, at[1] + 1);
        Intent detail = shadowOf(s.app).getNextStartedActivity();
        assertEquals(AssessmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra must equal the evaluate_id of the second stored evaluation, the one behind the
        // tapped "方案设计" row.
        assertEquals(ChatEndpoints.evaluationsOf(s.server, user).get(1).get("evaluate_id").getAsInt(),
                detail.getIntExtra("intent.extra.ASSESSMENT_ID", 0));
    }

    /**
     * Builds a down event and an up event at the same point, with the up 50 ms after the down, and
     * dispatches them in that order to the given view.
     */
    private static void tap(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void submitIsEnabledOnlyWhenEveryItemIsRatedAndTheRatingIsStored() throws Exception {
        Store.User user = s.login("13800000031");
        ServiceAssessmentActivity list = s.open(ServiceAssessmentActivity.class, ServiceAssessmentActivity.getCallingIntent(s.app));
        s.runUntil(() -> AppTestSupport.texts(page(list, 0)).contains("量房"));
        // This is the id of the first evaluation, the "量房" row that should leave the list once it
        // is rated.
        int id = ChatEndpoints.evaluationsOf(s.server, user).get(0).get("evaluate_id").getAsInt();

        AssessmentDetailActivity detail = s.open(AssessmentDetailActivity.class, AssessmentDetailActivity.getCallingIntent(s.app, id));
        s.runUntil(() -> AppTestSupport.texts(detail).contains("专业能力"));
        Button commit = (Button) detail.findViewById(R.id.btn_commit);
        ViewGroup rows = (ViewGroup) detail.findViewById(R.id.layout_assessment);
        // Waits until the second row and the button have been laid out, so the ratings below are
        // set on measured views.
        s.runUntil(() -> rows.getChildAt(1).getHeight() > 0 && commit.getHeight() > 0);
        // Submit starts out disabled; rating one row of two keeps it disabled, and only the second
        // rating enables it.
        assertFalse(commit.isEnabled());
        rate(rows.getChildAt(0), 4);
        assertFalse(commit.isEnabled());
        rate(rows.getChildAt(1), 5);
        assertTrue(commit.isEnabled());
        // Picks one label, so the stored labels should be a JSON array holding only that label.
        AppTestSupport.findText(detail.getWindow().getDecorView(), "专业细致").performClick();
        ((EditText) detail.findViewById(R.id.et_content)).setText("很专业");
        commit.performClick();
        s.runUntil(detail::isFinishing);

        JsonObject stored = ChatEndpoints.evaluationsOf(s.server, user).get(0);
        // Status 1 marks the evaluation as rated, the same value the refresh test writes by hand
        // to move an evaluation onto the rated tab.
        assertEquals(1, stored.get("status").getAsInt());
        // The stored score is the mean of the two ratings: (4 + 5) / 2 = 4.5, compared within
        // 0.01.
        assertEquals(4.5f, stored.get("score").getAsFloat(), 0.01f);
        assertEquals("[\"专业细致\"]", stored.get("labels").toString());
        assertEquals("很专业", stored.get("comment").getAsString());
        // the list heard of the submit and reloads without it
        s.runUntil(() -> !AppTestSupport.texts(page(list, 0)).contains("量房"));

        // Reopening the same id should show the stored comment with the submit button gone.
        AssessmentDetailActivity rated = s.open(AssessmentDetailActivity.class, AssessmentDetailActivity.getCallingIntent(s.app, id));
        s.runUntil(() -> AppTestSupport.texts(rated).contains("很专业"));
        assertEquals(View.GONE, rated.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void aRefreshWithDataBringsTheListBackAfterTheEmptyPage() throws Exception {
        Store.User user = s.login("13800000032");
        ServiceAssessmentActivity list = s.open(ServiceAssessmentActivity.class, ServiceAssessmentActivity.getCallingIntent(s.app));
        // Tab 1 is the rated tab, and for a new user it first shows the no-data text.
        s.runUntil(() -> AppTestSupport.texts(page(list, 1)).contains(s.app.getString(R.string.service_assessment_no_data_desc)));

        // The server record is changed in place, so the next load of the rated tab returns it.
        ChatEndpoints.evaluationsOf(s.server, user).get(0).addProperty("status", 1);
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        ((ServiceAssessmentListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).refresh();
        s.runUntil(() -> AppTestSupport.texts(page(list, 1)).contains("量房"));
        // Once data has arrived, the empty-page text must be gone from the same tab.
        assertFalse(AppTestSupport.texts(page(list, 1)).contains(s.app.getString(R.string.service_assessment_no_data_desc)));
    }

    @Test
    public void theTabLineIsAsWideAsATabWhenThereAreMoreTitlesThanVisibleTabs() {
        // The indicator is built on the app context with no pager attached, then given five
        // titles.
        ViewPagerIndicator indicator = new ViewPagerIndicator(s.app);
        indicator.setTabItemTitles(Arrays.asList("1", "2", "3", "4", "5"), null);
        // An exact 500 x 50 measure and layout fix the tab widths before drawing.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 500, 50);
        final float[] lineRight = new float[1];
        // This Canvas subclass keeps the right edge of the last drawRect call, and every other
        // drawing call goes to the base Canvas.
        indicator.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                lineRight[0] = right;
            }
        });
        // The line must end at the first tab's right edge, within half a pixel.
        assertEquals(indicator.getChildAt(0).getRight(), lineRight[0], 0.5f);
    }

    /** The view of a tab of the list screen (0: to rate, 1: rated). */
    private static View page(ServiceAssessmentActivity list, int tab) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Sets the rating without a touch; the submit button's enabled state, checked right after, is
     * expected to follow this call.
     */
    private static void rate(View row, float stars) {
        ((RatingBar) ((ItemAssessmentView) row).findViewById(R.id.rating_bar)).setRating(stars);
    }
}
