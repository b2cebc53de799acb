/*
 * Tests the main screen's service tab and the red-dot flags the main screen stores. For a user who
 * is logged in and connected to the IM client, the tab must list groups, activities and the count
 * of services to rate, and its rows must open a group chat or the assessment list. Logged out, the
 * tab must show the login row and no groups. Opening the main screen must write the four flags to
 * PreferenceManager with the values checked in the last test.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.content.Intent;
import android.view.View;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.ui.activity.assessment.ServiceAssessmentActivity;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.activity.rong.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 27 and 13: the personal service tab, and the red-dot flags the main screen fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalServiceTest {

    private AppTestSupport s;

    @Before
    public void setUp() throws Exception {
        butterknife.internal.DebounceReset.reset();
        s = new AppTestSupport();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void serviceTabShowsGroupsActivitiesAndAssessmentsAndOpensThem() throws Exception {
        s.login("13800000027");
        RongCloudManager.getInstance().connect();
        // Opened with 1 and null, which the checks below expect to show the service tab.
        MainActivity main = s.open(MainActivity.class, MainActivity.getCallingIntent(s.app, 1, null));
        // Waits for all three texts and for layout_manager to have a height, so the later clicks
        // land on laid-out views.
        s.runUntil(() -> AppTestSupport.texts(main).contains("林设计的装修群")
                && AppTestSupport.texts(main).contains("团购活动")
                && AppTestSupport.texts(main).contains("2 项服务待评价")
                && main.findViewById(R.id.layout_manager).getHeight() > 0);

        View row = AppTestSupport.findText(main.getWindow().getDecorView(), "周设计的装修群");
        // The text view found is not itself clickable, so the loop climbs to its first ancestor
        // that has a click listener, which is the group row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent chat = shadowOf(s.app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The tapped row is the second group, so the chat opens on g102.
        assertEquals("g102", chat.getStringExtra("intent.extra.CHAT_TO_ID"));

        // The assessment row opens the assessment list screen.
        main.findViewById(R.id.layout_service_assessment).performClick();
        assertEquals(ServiceAssessmentActivity.class.getName(), shadowOf(s.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutServiceTabOffersTheLoginRow() throws Exception {
        MainActivity main = s.open(MainActivity.class, MainActivity.getCallingIntent(s.app, 1, null));
        // With no login there is nothing to wait for by text, so the app is pumped for a fixed
        // amount.
        s.run(200);
        String texts = AppTestSupport.texts(main);
        // The collected texts are passed as the failure message, so a failed check shows what the
        // screen held.
        assertTrue(texts, texts.contains(ResourceUtils.getString(R.string.service_login_for_designer_desc)));
        assertFalse(texts.contains("林设计的装修群"));
    }

    @Test
    public void mainScreenStoresTheRedDotFlags() throws Exception {
        s.open(MainActivity.class, MainActivity.getCallingIntent(s.app, 1, null));
        // Waits for the discover flag to be set, then reads the other three flags once it is.
        s.runUntil(() -> PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_DISCOVER_RED_CHECK));
        assertTrue(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_RED_CHECK));
        assertFalse(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_APPLY_DESIGNER_CHECK));
        assertFalse(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK));
    }
}
