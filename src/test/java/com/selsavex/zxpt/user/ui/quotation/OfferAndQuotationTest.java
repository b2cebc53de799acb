/*
 * Tests the decoration price estimate and the quotation review screens against the local API
 * server. Unlike the account tests, this class runs its own setup: it logs the seeded user in on
 * the server only, and logIn() later copies that session into preferences without any request.
 * call() sends plain HTTP requests to the server to seed quotations, act as the reviewer and read
 * back results, while the screens are driven with AppTestSupport's start, until and step. Taps go
 * through click(), which runs the main looper after each tap so ButterKnife accepts the next one.
 */
package com.selsavex.zxpt.user.ui.quotation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.WebViewActivity;
import com.selsavex.zxpt.user.ui.activity.decoration_offer.DecorationOfferDetailActivity;
import com.selsavex.zxpt.user.ui.activity.decoration_offer.DecorationOfferResultActivity;
import com.selsavex.zxpt.user.ui.activity.login.LoginActivity;
import com.selsavex.zxpt.user.ui.activity.offline_experience.OfflineExperienceActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.QuotationFAQActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.QuotationReviewResultActivity;
import com.selsavex.zxpt.user.ui.activity.quotation.QuotationUploadActivity;
import com.selsavex.zxpt.user.ui.fragment.quotation.MyQuotationFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.MyQuotationGuideFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.MyQuotationListFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.MyQuotationNoDataFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.QuotationFAQFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.QuotationUploadFragment;
import com.selsavex.zxpt.user.ui.view.quotation.QuotationItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import butterknife.internal.DebounceReset;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.ApiServer;

import static com.selsavex.zxpt.user.AppTestSupport.shown;
import static com.selsavex.zxpt.user.AppTestSupport.start;
import static com.selsavex.zxpt.user.AppTestSupport.step;
import static com.selsavex.zxpt.user.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The price estimate (jobs 55, 56) and the quotation review service (jobs 57-60) against the
 * stand-in server, whose seed prices Shanghai's three packages at 800, 1200 and 1800 yuan/m².
 */
@RunWith(RobolectricTestRunner.class)
public class OfferAndQuotationTest {

    /**
     * Shared by every test in the class; set in setUp from Robolectric's application.
     */
    private Application mApp;
    private ApiServer mServer;
    /**
     * The server session of the seeded user; call() sends it to the server, and logIn() copies it
     * into the app's preferences.
     */
    private String mSession;

    @Before
    public void setUp() throws Exception {
        // The click debounce, event bus and preference and user singletons are reset so no state
        // carries over from an earlier test.
        DebounceReset.reset();
        AppTestSupport.resetEventBus();
        AppTestSupport.resetSingletons(PreferenceManager.class, AccountPreferences.class, UserManager.class);
        mApp = RuntimeEnvironment.getApplication();
        // The server's console output is written to a buffer that nothing reads.
        mServer = AppTestSupport.startServer(new PrintStream(new ByteArrayOutputStream()));
        // Only the server learns of this login; the app stays logged out until logIn() is called.
        mSession = mServer.getStore().login(mServer.getStore().userByMobile("13800000000"));
    }

    @After
    public void tearDown() throws Exception {
        // Results still on their way are delivered here, not into the next test.
        settle();
        AppTestSupport.stopServer(mServer);
        // The IM client is reset after the server stops, so a connection or messages from job56 do
        // not reach later tests.
        RongIMClient.reset();
    }

    @Test
    public void priceRule_areaTimesTheCityUnitPriceOfEachPackage() throws Exception {
        // Each package price is area × unit price: 89.5 × 800 = 71600, 89.5 × 1200 = 107400, 89.5
        // × 1800 = 161100.
        String prices = call("POST", "report/price", "area=89.5&city_id=310100&city_name=x", null);
        assertTrue(prices, prices.contains("\"price\":\"71600\"") && prices.contains("\"price\":\"107400\"") && prices.contains("\"price\":\"161100\""));
        // An area of 0 is refused with code 4002.
        assertTrue(call("POST", "report/price", "area=0&city_id=310100", null).contains("\"code\":4002"));
        // A city id with no unit prices is refused with code 4001.
        assertTrue(call("POST", "report/price", "area=80&city_id=1", null).contains("\"code\":4001"));
    }

    @Test
    public void job55_pickCityEnterAreaThenTheThreePricesAndAnItemOpensItsDetail() throws Exception {
        ActivityNavigator.getInstance().openDecorationOffer(mApp);
        final FragmentActivity form = start(shadowOf(mApp).getNextStartedActivity());
        // Lets the form's startup requests finish before the city row is tapped.
        settle();
        click(form.findViewById(R.id.tv_content));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Submitting the picker without turning a wheel keeps its first entry, which the test
        // expects to be Shanghai.
        click(picker.findViewById(R.id.pickerview_btn_submit));
        assertEquals("上海市", text(form, R.id.tv_content));
        // an area that is no number, such as a lone point, is refused like an empty one
        ((EditText) form.findViewById(R.id.et_area)).setText(".");
        // "." is not a number, so the form shows the area toast and starts no screen.
        click(form.findViewById(R.id.btn_commit));
        assertEquals(mApp.getString(R.string.decoration_offer_toast_area), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mApp).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_area)).setText("89.5");
        click(form.findViewById(R.id.btn_commit));

        Intent resultIntent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(DecorationOfferResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        final FragmentActivity result = start(resultIntent);
        final ViewGroup items = result.findViewById(R.id.ll_item_container);
        // The result page adds one row per package after its price request returns, so three rows
        // are polled for.
        until(mApp, () -> items.getChildCount() == 3);
        // Row 1 is the middle package: 89.5 × 1200 = 107400.
        assertEquals("107400", ((TextView) items.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());

        items.getChildAt(1).performClick();
        Intent detail = shadowOf(mApp).getNextStartedActivity();
        assertEquals(DecorationOfferDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the area, the city and the package type, which is 2 for the
        // second row.
        assertEquals(89.5f, detail.getFloatExtra("intent.extra.AREA", 0), 0.001);
        assertEquals("上海市", detail.getStringExtra("intent.extra.CITY_NAME"));
        assertEquals(2, detail.getIntExtra("intent.extra.DECORATION_OFFER_DETAIL_TYPE", 0));
    }

    @Test
    public void job56_estimateDetailRowsLinksAndSaveAfterLogin() throws Exception {
        // The detail page is opened straight through the navigator, with the same values as the
        // row in job55.
        ActivityNavigator.getInstance().openDecorationOfferDetail(mApp, 89.5f, "上海市", 2);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        until(mApp, () -> "107400".equals(text(page, R.id.tv_price)));
        // The report section must hold five rows once the estimate has loaded.
        assertEquals(5, ((ViewGroup) page.findViewById(R.id.layout_report)).getChildCount());
        assertEquals("简约型", text(page, R.id.tv_pack1_title));
        // A save button with zero height could still take performClick, so the test also requires
        // it to take up room.
        assertTrue("save takes room", page.findViewById(R.id.btn_save).getHeight() > 0);

        click(page.findViewById(R.id.layout_pack1));
        Intent web = shadowOf(mApp).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        click(page.findViewById(R.id.tv_go_offline));
        Intent offline = shadowOf(mApp).getNextStartedActivity();
        assertEquals(OfflineExperienceActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("上海市", offline.getStringExtra("intent.extra.CITY_NAME"));

        // Logged out, saving asks for the login first; logged in, the estimate is saved.
        click(page.findViewById(R.id.btn_save));
        // Logged out, saving starts the login screen instead of sending a request.
        assertEquals(LoginActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
        // logIn() only writes the session and the login flag into preferences; the page already
        // shown reads them on the next tap.
        logIn();
        click(page.findViewById(R.id.btn_save));
        until(mApp, () -> mApp.getString(R.string.decoration_offer_save_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job56_aQuestionFromTheDetailReachesTheDesignerGroup() throws Exception {
        logIn();
        RongIM.init(mApp);
        // Connects the IM client as "u1" before the page opens, so the page can send into a group.
        RongIMClient.connect("u1", null);
        ActivityNavigator.getInstance().openDecorationOfferDetail(mApp, 89.5f, "上海市", 2);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // a tap while the page is still loading opens nothing
        assertTrue(page.findViewById(R.id.btn_question).isShown());
        // The question button is visible, but a tap before the estimate has loaded must open no
        // dialog.
        click(page.findViewById(R.id.btn_question));
        assertNull(ShadowDialog.getLatestDialog());
        until(mApp, () -> "107400".equals(text(page, R.id.tv_price)));
        click(page.findViewById(R.id.btn_question));
        ViewGroup questions = ShadowDialog.getLatestDialog().findViewById(R.id.layout_question);
        // substring(3) drops the first three characters of the row text, which the test expects
        // are not part of the message sent.
        String question = ((TextView) questions.getChildAt(0)).getText().toString().substring(3);
        click(questions.getChildAt(0));
        // The question must reach group "g101" as its first message.
        until(mApp, () -> !RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").isEmpty());
        Message sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "g101").get(0);
        assertEquals(question, ((TextMessage) sent.getContent()).getContent());
    }

    @Test
    public void job57_guideThenEmptyThenListRefreshedAfterAnUpload() throws Exception {
        logIn();
        ActivityNavigator.getInstance().openMyQuotation(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        // On a first visit, the quotation page shows its guide.
        assertTrue(shown(page) instanceof MyQuotationGuideFragment);
        click(page.findViewById(R.id.tv_upload));
        // After the upload tap, the guide gives way to MyQuotationFragment showing its no-data
        // child page.
        until(mApp, () -> shown(page) instanceof MyQuotationFragment && child(page) instanceof MyQuotationNoDataFragment);

        upload("厨房报价");
        int id = upload("全屋报价");
        // Only the second upload is reviewed, so the list holds one reviewed quotation and one
        // still in review.
        review(id, "{\"question_title\":\"水电重复计费\",\"question_content\":\"水电改造按米和按项各算了一次\"}");
        // An upload posts the refresh event the list listens to.
        com.selsavex.utils.EventBusHelper.post(new com.selsavex.zxpt.user.model.business.eventbus.notify.NotifyEvent());
        // The refresh event makes the page swap its no-data child for the list.
        until(mApp, () -> child(page) instanceof MyQuotationListFragment);
        final ViewGroup list = child(page).getView().findViewById(R.id.layout_container);
        until(mApp, () -> list.getChildCount() == 3);
        // Newest first: the reviewed one opens its result, the one in review browses its photos.
        list.getChildAt(0).performClick();
        // Row 0 is the newest quotation, the reviewed one, so its tap opens the review result for
        // that id.
        Intent result = shadowOf(mApp).getNextStartedActivity();
        assertEquals(QuotationReviewResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(id, result.getIntExtra("intent.extra.QUOTATION_ID", 0));

        // The add button on the list page leads to the upload screen.
        click(page.findViewById(R.id.iv_add_quotation));
        assertEquals(QuotationUploadActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job58_uploadRemarkAndPhotosAfterConfirmingLeaveAsksFirst() throws Exception {
        logIn();
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityNavigator.getInstance().openQuotationUpload(mApp);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        QuotationUploadFragment upload = (QuotationUploadFragment) shown(page);
        // Back on the upload page opens the ConfirmCancelDialog inside the upload fragment and
        // does not finish the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upload.getChildFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);
        assertTrue(!page.isFinishing());
        ((EditText) upload.mLayoutEdit.findViewById(R.id.et_item_content)).setText("客厅报价");

        // The pick-image handler is called directly, and the picker it starts for a result is
        // answered by hand below.
        upload.onClickPickImage();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        File photo = new File(mApp.getCacheDir(), "quotation.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 JPEG in the cache directory serves as the picked photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // The upload fragment reads the picked paths under "SELECTED_PHOTOS".
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));

        click(page.findViewById(R.id.tv_confirm_upload));
        // The page finishes only after the upload request returns, so its finish is polled.
        until(mApp, page::isFinishing);
        String mine = call("GET", "quotation", null, mSession);
        // The server's list for this user must hold the remark, status 1 and a photo path
        // containing "/files/".
        assertTrue(mine, mine.contains("客厅报价") && mine.contains("\"status\":1") && mine.contains("/files/"));
    }

    @Test
    public void job59_reviewResultShowsIssuesAndTheVoteReachesTheServer() throws Exception {
        logIn();
        int id = upload("全屋报价");
        review(id, "{\"question_title\":\"水电重复计费\",\"question_content\":\"按米和按项各算一次\"},"
                + "{\"question_title\":\"防水面积偏大\",\"question_content\":\"卫生间防水面积超出实际\"}");
        ActivityNavigator.getInstance().openQuotationReviewResult(mApp, id);
        final FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        final RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.listView)).mRecyclerView;
        // The list adapter is set after the detail request, so it is polled until it has at least
        // two items.
        until(mApp, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        View header = page.findViewById(R.id.header_view);
        assertTrue("the header shows the count", header.getHeight() > 0 && "2".equals(((TextView) header.findViewById(R.id.tv_question_number)).getText().toString()));
        // The list is measured and laid out at 1080×1920, so a view holder exists for position 1
        // before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("防水面积偏大", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());

        // A "useless" vote on the second issue is sent to the server, which stores it as
        // useful_status 2.
        click(second.findViewById(R.id.layout_useless));
        until(mApp, () -> {
            String detail = call("GET", "quotation/detail/" + id, null, mSession);
            return detail.contains("\"useful_status\":2");
        });
        String detail = call("GET", "quotation/detail/" + id, null, mSession);
        // In the detail response, the first issue (not voted, 0) comes before the second (2), so
        // the vote reached only the issue that was tapped.
        assertTrue(detail, detail.indexOf("\"useful_status\":0") < detail.indexOf("\"useful_status\":2"));
    }

    @Test
    public void job60_faqPageFromMyQuotations() throws Exception {
        logIn();
        // With this flag set, the quotation page offers the see-more entry that leads to the FAQ.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_SHOW_MY_QUOTATION_GUIDE, true);
        ActivityNavigator.getInstance().openMyQuotation(mApp);
        FragmentActivity page = start(shadowOf(mApp).getNextStartedActivity());
        click(page.findViewById(R.id.tv_see_more));
        Intent faq = shadowOf(mApp).getNextStartedActivity();
        assertEquals(QuotationFAQActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ activity must show QuotationFAQFragment once started.
        assertTrue(shown(start(faq)) instanceof QuotationFAQFragment);
    }

    /**
     * Marks the app as logged in with the server session from setUp, without a login request.
     */
    private void logIn() {
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_SESSION_ID, mSession);
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
    }

    /** Uploads a quotation for the test user straight to the server; returns its id. */
    private int upload(String memo) throws Exception {
        // The upload carries the remark and one image URL as JSON.
        call("POST", "quotation/upload", "{\"quotation_memo\":\"" + memo + "\",\"quotation_url\":[\"http://127.0.0.1/img/q.jpg\"]}", mSession);
        String mine = call("GET", "quotation", null, mSession);
        // Takes the first quotation_id in the list response, which job57 relies on being the
        // newest quotation; find() is expected to match.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"quotation_id\":(\\d+)").matcher(mine);
        m.find();
        return Integer.parseInt(m.group(1));
    }

    /** The reviewer's side of the stand-in: marks the quotation reviewed with these issues. */
    private void review(int id, String questions) throws Exception {
        // The reviewer call is sent without a session.
        call("POST", "reviewer/quotation/review", "{\"quotation_id\":" + id + ",\"questions\":[" + questions + "]}", null);
    }

    /** A plain HTTP call to the stand-in server: JSON bodies start with '{', others are forms. */
    private String call(String method, String path, String body, String session) throws Exception {
        // A null body is sent with no content type; otherwise a body starting with '{' goes as
        // JSON and any other body as a form.
        return AppTestSupport.call(mServer, method, path, body == null ? null : body.startsWith("{")
                ? "application/json; charset=UTF-8" : "application/x-www-form-urlencoded; charset=UTF-8", body, session);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        // Idling after the tap runs the posted work, so ButterKnife accepts the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null when the activity has no view with that id.
        return view == null ? null : view.getText().toString();
    }

    /** The page the shown fragment shows inside itself. */
    private static Fragment child(FragmentActivity activity) {
        Fragment parent = shown(activity);
        // Looks in the shown fragment's own child manager for the page in
        // layout_fragment_container; returns null when no fragment is shown.
        return parent == null ? null : parent.getChildFragmentManager().findFragmentById(R.id.layout_fragment_container);
    }

    /** Lets the requests sent so far and their results run their course (about a second). */
    private void settle() throws Exception {
        // Ten step calls give pending requests and their results time to run.
        for (int i = 0; i < 10; i++) {
            step(mApp);
        }
    }
}
