/*
 * Checks that a browsable view link on the construction path resolves to the splash activity, and
 * that the splash then opens the main screen on the construction tab. It also checks that the
 * link's tab is applied once and not again after the user changes tab and the screen resumes. The
 * test resolves the link through the package manager and starts the splash with it. It then skips
 * the guide and builds the main activity from the intent the splash started.
 */
package com.selsavex.zxpt.user.manager.deeplink;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.activity.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8: the link the launcher declares opens the app on the construction tab, once.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private AppTestSupport s;

    @Before
    public void setUp() throws Exception {
        s = new AppTestSupport();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void constructionLinkOpensTheConstructionTab() throws Exception {
        s.login("13800000008");
        // The BROWSABLE category is required for a filter to match links coming from a browser, so
        // this resolution checks what the manifest declares.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zxptuser://launch/construction"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = s.app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);

        // Naming the resolved class explicitly makes s.open start exactly the activity the
        // manifest chose.
        link.setClassName(s.app, target.activityInfo.name);
        SplashActivity splash = s.open(SplashActivity.class, link);
        s.runUntil(() -> splash.findViewById(R.id.tv_skip) != null && splash.findViewById(R.id.tv_skip).isShown());
        // a new install shows the guide first
        splash.findViewById(R.id.tv_skip).performClick();
        // The skip click starts MainActivity through the app rather than at once, so the test
        // waits for a queued intent before taking it.
        s.runUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null);
        Intent next = shadowOf(s.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so the tab chosen by the link
        // arrives the way it would on a device.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        s.runUntil(() -> MainActivity.getCurrentIndex() == MainActivity.INDEX_HOME_CONSTRUCTION);
        s.runUntil(() -> AppTestSupport.texts(main.get()).contains("水电"));

        // After a switch to the service tab, a pause and resume must keep that tab; if the link's
        // tab were reapplied on resume, the index would fall back to construction.
        main.get().findViewById(R.id.view_main_tab_2).performClick();
        main.pause().resume();
        s.run(100);
        assertEquals(MainActivity.INDEX_HOME_SERVICE, MainActivity.getCurrentIndex());
        // The activity is taken through the rest of its lifecycle, since it was built here and not
        // through s.open.
        main.pause().stop().destroy();
    }
}
