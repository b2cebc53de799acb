/*
 * setUp points the ShareManager singleton at the test application and at a listener that records
 * each outcome as kind:value text, and each test reads the first entry. Installed apps are faked
 * through the shadow package manager. Each test then checks the intent handed to the system, or
 * that none was started and a failure was recorded.
 */
package com.selsavex.share;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.selsavex.share.builder.ShareBuilder;
import com.selsavex.share.content.WebContent;
import com.selsavex.share.extra.ShareExtra;
import com.selsavex.share.platform.QQShare;
import com.selsavex.share.platform.SinaWeiboShare;
import com.selsavex.share.platform.WeChatMomentsShare;
import com.selsavex.share.platform.WeChatShare;
import com.selsavex.share.ui.dialog.SharePlatformDialog;
import com.selsavex.zxpt.user.AppTestSupport;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Only compared with what comes back in the outgoing intent.
     */
    private static final String URL = "http://127.0.0.1/share/constr/7";

    private Application app;
    /**
     * JUnit builds a new instance for each test, so the list starts empty every time.
     */
    private final List<String> results = new ArrayList<>();

    private final ShareListener listener = new ShareListener() {
        @Override
        public void onShareCancel(ShareExtra shareExtra) {
            results.add("cancel:" + shareExtra.getValue());
        }

        @Override
        public void onShareFailed(ShareExtra shareExtra) {
            results.add("failed:" + shareExtra.getValue());
        }

        @Override
        public void onShareSuccess(ShareExtra shareExtra) {
            results.add("success:" + shareExtra.getValue());
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShareManager.getInstance().init(app);
        ShareManager.getInstance().setListener(listener);
    }

    private WebContent page() {
        // The same content serves each platform; the QQ test reads the second and third arguments
        // back as title and summary.
        return new WebContent(URL, "我家的装修", "来看看我家的装修历程", ShareResources.DimenRes.ic_qq, "");
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // A bare package entry is enough for the shadow package manager to report the app as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void choosingWeChatMomentsSendsTimelineRequestWithPageUrl() {
        install("com.tencent.mm");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShareBuilder().setTitle("分享")
                .addPlatform(new WeChatShare(page()))
                .addPlatform(new WeChatMomentsShare(page()))
                .setDialog(true)
                .setListener(listener)
                .build()
                .show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The share dialog is the activity's only fragment.
        SharePlatformDialog dialog = (SharePlatformDialog) activity.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = (ViewPager) dialog.getView().findViewById(ShareResources.IdRes.viewpager);
        // The pager's first page is the platform grid, in the order the platforms were added.
        RecyclerView grid = (RecyclerView) pager.getChildAt(0);
        // Dialog title, one label per platform, then the cancel text, each followed by '|'.
        assertEquals("分享|微信好友|微信朋友圈|取消|", AppTestSupport.texts(dialog.getView()));
        // Child 1 is the second platform added, WeChat Moments.
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Rebuilds the request from the intent's extras to read its scene and page URL.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // A non-empty thumbnail shows the image was encoded into the message.
        assertTrue(req.message.thumbData.length > 0);
        assertEquals("success:微信朋友圈", results.get(0));
    }

    @Test
    public void qqShareHandsTitleSummaryAndUrlToQq() {
        install("com.tencent.mobileqq");
        // Called without a builder or dialog; the result still reaches the listener registered in
        // setUp.
        new QQShare(page()).share();

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals("我家的装修", sent.getStringExtra("title"));
        assertEquals("来看看我家的装修历程", sent.getStringExtra("summary"));
        assertEquals(URL, sent.getStringExtra("targetUrl"));
        assertEquals("success:QQ", results.get(0));
    }

    @Test
    public void platformNotInstalledIsReportedAsFailed() {
        // No package is installed in this test, so the share stops before starting any activity.
        new SinaWeiboShare(page()).share();

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("failed:新浪微博", results.get(0));
    }
}
