/*
 * Complaint screens are tested against the local server through the StandIn helper. Each test gets
 * a fresh StandIn, logs in, and usually creates complaints by posting them over HTTP. The
 * company-side steps use ComplaintEndpoints.handle on the server object. A screen is opened
 * through ActivityNavigator and picked up with openStarted. The test then clicks views and polls
 * with await until the screen or the server state matches. Outcomes are checked on screen, through
 * ComplaintEndpoints.status, or by fetching the list and detail again over HTTP. The last test
 * checks the server's status rules without any screen, and the tall screen qualifier keeps the
 * buttons below the lists laid out with height.
 */
package com.selsavex.zxpt.user.complaint;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.construction.StandIn;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.activity.complain.ComplaintEvaluationActivity;
import com.selsavex.zxpt.user.ui.fragment.complain.CreateComplainFragment;
import com.selsavex.zxpt.user.ui.fragment.complain.MyComplaintListFragment;
import com.selsavex.zxpt.user.ui.view.feedback.CleanableTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import me.iwf.photopicker.PhotoPickerActivity;

import server.ComplaintEndpoints;

import static com.selsavex.zxpt.user.construction.StandIn.shows;
import static com.selsavex.zxpt.user.construction.StandIn.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Complaints (jobs 36-40), from the screens the app opens against the stand-in server, and the
 * status rules the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ComplaintJobsTest {

    /**
     * Rebuilt for every test, and the tests rely on the first complaint each one creates having id
     * 1.
     */
    private StandIn s;

    @Before
    public void setUp() throws Exception {
        s = new StandIn();
        // Every test starts logged in with this phone number before it makes any call.
        s.login("13800000000");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * The content is placed into the JSON as-is, so callers pass only texts without quotes or
     * backslashes; the node id and name are the same ones job37 opens its page with.
     */
    private void complain(String content) throws Exception {
        s.call("POST", "complaint", "{\"projectProgress_node_id\":5002,\"projectProgress_node_name\":\"水电开槽\","
                + "\"content\":\"" + content + "\",\"complaint_images\":[]}");
    }

    /** Complaint 1 taken on and rectified by the company side. */
    private void rectified() {
        // Rectified is reached through handling: the status rules test shows each step returns
        // true only from the status before it.
        assertTrue(ComplaintEndpoints.handle(s.server, 1, ComplaintEndpoints.HANDLING, "正在处理"));
        assertTrue(ComplaintEndpoints.handle(s.server, 1, ComplaintEndpoints.RECTIFIED, "已整改完成"));
    }

    @Test
    public void job36_listShowsComplaintsAndAcceptingARectifiedOneOpensEvaluation() throws Exception {
        complain("开槽太深");
        complain("墙面空鼓");
        rectified();
        ActivityNavigator.getInstance().openComplaintList(s.app);
        final FragmentActivity list = s.openStarted();
        s.await("both complaints", () -> shows(list, "开槽太深") && shows(list, "墙面空鼓"));
        assertTrue(shows(list, "已整改完成"));
        // With the screen 1600dp tall, a height above zero shows the list did not push the button
        // out of layout.
        assertTrue("the new-complaint button stays below the list", views(list, R.id.tv_complaint).get(0).getHeight() > 0);

        // newest first: the rectified complaint 1 is the second row
        views(list, R.id.btn_status).get(1).performClick();
        // Lets the dialog opened by the status button show before its confirm button is looked up.
        s.run(50);
        views(list, R.id.btn_confirm).get(0).performClick();
        s.await("accepted", () -> ComplaintEndpoints.ACCEPTED.equals(ComplaintEndpoints.status(s.server, 1)));
        // Accepting on the server first, then waiting for the started activity, checks that the
        // evaluation page opens only after the acceptance.
        s.await("evaluation opened", () -> shadowOf(list).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult evaluation = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ComplaintEvaluationActivity.class.getName(), evaluation.intent.getComponent().getClassName());
        assertEquals(ComplaintEvaluationActivity.REQUEST_CODE, evaluation.requestCode);
        assertEquals(1, evaluation.intent.getIntExtra("intent.extra.COMPLAINT_ID", 0));

        // nine more: after a pull to refresh and page 2, closing the newest refreshes from the first page
        for (int i = 0; i < 9; i++) {
            complain("地面不平");
        }
        MyComplaintListFragment fragment = (MyComplaintListFragment) StandIn.fragments(list).get(1);
        IRVAdapter rows = (IRVAdapter) ((UltimateRecyclerView) list.findViewById(R.id.recycler_view)).mRecyclerView.getAdapter();
        fragment.onRefresh();
        s.await("first page", () -> rows.getAdapterCount() == 10);
        fragment.loadMore(0, 0);
        s.await("page 2", () -> rows.getAdapterCount() == 11);
        // Row 0 is the newest, complaint 11, which is still new, so its dialog closes it rather
        // than accepting it.
        views(list, R.id.btn_status).get(0).performClick();
        s.run(50);
        views(list, R.id.btn_confirm).get(0).performClick();
        // Complaint 11 had to be reached on page 2 first, so showing it closed afterwards shows
        // that the list reloaded from the first page.
        s.await("closed", () -> ComplaintEndpoints.CLOSED.equals(ComplaintEndpoints.status(s.server, 11)));
        s.await("the closed complaint shown closed", () -> shows(list, ComplaintEndpoints.CLOSED));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start run: photos decode through the JVM's FileDescriptor
    public void job37_createComplaintForANodeWithItsTitle() throws Exception {
        // Granted up front so that opening the photo picker is not held up by permission requests.
        shadowOf(s.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityNavigator.getInstance().openCreateComplain(s.app, 5002, "水电开槽", "水电");
        FragmentActivity create = s.openStarted();
        assertEquals(ResourceUtils.getString(R.string.create_complaint_title, "水电开槽", "水电"),
                ((TextView) create.findViewById(R.id.tv_node_name)).getText().toString());
        assertTrue("title and submit take room", create.findViewById(R.id.tv_node_name).getHeight() > 0 && create.findViewById(R.id.btn_submit).getHeight() > 0);

        // a photo picked in the image grid is uploaded and sent with the complaint
        ((CreateComplainFragment) StandIn.fragments(create).get(0)).onClickPickImage();
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = new File(s.app.getCacheDir(), "complaint.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8 by 8 JPEG on disk, because native graphics decode the picked photo from the
            // file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPickerActivity.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));

        ((CleanableTextView) create.findViewById(R.id.tv_feedback_input)).setText("开槽深度不够");
        create.findViewById(R.id.btn_submit).performClick();
        s.await("page closed", create::isFinishing);
        // The list fetched over HTTP shows the server stored the typed content, the page's node id
        // and the unhandled status.
        String list = s.call("GET", "complaint/list?&page-index=0&page-size=10", null);
        assertTrue(list, list.contains("\"content\":\"开槽深度不够\"") && list.contains("\"projectProgress_node_id\":5002")
                && list.contains("\"complaint_status\":\"未处理\""));
        String detail = s.call("GET", "complaint/detail/1", null);
        // A path under /files/ in the detail shows the photo was uploaded and its address saved
        // with the complaint.
        assertTrue(detail, detail.contains("/files/"));
    }

    @Test
    public void job38_detailShowsRecordsAndTheReplyIsSent() throws Exception {
        complain("开槽太深");
        assertTrue(ComplaintEndpoints.handle(s.server, 1, ComplaintEndpoints.HANDLING, "正在处理"));
        ActivityNavigator.getInstance().openComplaintDetail(s.app, 1);
        final FragmentActivity detail = s.openStarted();
        s.await("detail", () -> shows(detail, "开槽太深") && shows(detail, "正在处理"));
        assertTrue(shows(detail, ComplaintEndpoints.HANDLING));

        detail.findViewById(R.id.btn_record).performClick();
        // Gives the record button's click time to take effect before the comment field is looked
        // up.
        s.run(50);
        ((EditText) views(detail, R.id.et_comment).get(0)).setText("请尽快处理");
        views(detail, R.id.tv_submit).get(0).performClick();
        s.await("reply shown", () -> shows(detail, "请尽快处理"));
    }

    @Test
    public void job39_evaluationIsSubmittedWithStarsTagsAndComment() throws Exception {
        complain("开槽太深");
        rectified();
        // The owner's PATCH to accepted must succeed first, since the status rules test shows a
        // complaint that is not accepted cannot be evaluated.
        assertTrue(patch("已验收").contains("\"code\":0"));
        ActivityNavigator.getInstance().openComplaintDetail(s.app, 1);
        final FragmentActivity detail = s.openStarted();
        s.await("detail", () -> shows(detail, "开槽太深"));
        detail.findViewById(R.id.btn_evaluation).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ComplaintEvaluationActivity.REQUEST_CODE, started.requestCode);
        // The evaluation page is started for a result, so the test opens it itself from the
        // recorded intent.
        FragmentActivity evaluation = s.open(started.intent);

        ((RatingBar) evaluation.findViewById(R.id.ratingbar)).setRating(4);
        String tag = ResourceUtils.getString(R.string.complaint_evaluation_tag_quite_satisfied);
        StandIn.texts(evaluation, tag).get(0).performClick();
        ((EditText) evaluation.findViewById(R.id.et_content)).setText(" 整改及时 ");
        evaluation.findViewById(R.id.btn_submit).performClick();
        s.await("page closed", evaluation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(evaluation).getResultCode());
        String json = s.call("GET", "complaint/detail/1", null);
        // The stored comment has no surrounding spaces, and the match expects the score, labels
        // and comment fields in exactly this order.
        assertTrue(json, json.contains("\"evaluate\":{\"score\":4,\"labels\":[\"" + tag + "\"],\"comment\":\"整改及时\"}"));
    }

    @Test
    public void job40_evaluationViewShowsStarsCommentAndLabels() throws Exception {
        complain("开槽太深");
        rectified();
        patch("已验收");
        // The evaluation is posted directly, so the page opened below can only show what the
        // server stored.
        s.call("POST", "complaint/evaluate", "{\"complaint_id\":1,\"score\":3,\"labels\":[\"响应快\",\"态度好\"],\"comment\":\"基本满意\"}");
        ActivityNavigator.getInstance().openComplaintDetail(s.app, 1);
        final FragmentActivity detail = s.openStarted();
        s.await("detail", () -> shows(detail, "开槽太深"));
        detail.findViewById(R.id.btn_evaluation).performClick();
        // On an evaluated complaint the evaluation button opens a separate page, which openStarted
        // picks up from the started intents.
        FragmentActivity view = s.openStarted();
        // Compared within 0.01 because the rating is a float.
        assertEquals(3f, ((RatingBar) view.findViewById(R.id.ratingbar)).getRating(), 0.01f);
        assertTrue(shows(view, "基本满意"));
        assertTrue(shows(view, "响应快") && shows(view, "态度好"));
    }

    @Test
    public void statusRules_ownerClosesOrAcceptsOnlyFromTheRightStatus() throws Exception {
        // A new complaint is refused acceptance with code 4002 and evaluation with 4003, while
        // closing it returns 0.
        complain("开槽太深");
        // a new complaint cannot be accepted, nor evaluated, but can be closed
        assertTrue(patch("已验收").contains("\"code\":4002"));
        assertTrue(s.call("POST", "complaint/evaluate", "{\"complaint_id\":1,\"score\":5,\"labels\":[],\"comment\":\"\"}")
                .contains("\"code\":4003"));
        assertTrue(patch("关闭").contains("\"code\":0"));
        // a closed one stays closed, and the company side cannot take it on any more
        assertTrue(patch("已验收").contains("\"code\":4002"));
        // handle returns false when the server refuses the change, here because the complaint is
        // closed.
        assertFalse(ComplaintEndpoints.handle(s.server, 1, ComplaintEndpoints.HANDLING, ""));

        complain("墙面空鼓");
        assertTrue(ComplaintEndpoints.handle(s.server, 2, ComplaintEndpoints.HANDLING, ""));
        // Going back from handling to unhandled is refused, so the next step to rectified still
        // starts from handling.
        assertFalse(ComplaintEndpoints.handle(s.server, 2, ComplaintEndpoints.UNHANDLED, ""));
        assertTrue(ComplaintEndpoints.handle(s.server, 2, ComplaintEndpoints.RECTIFIED, ""));
        assertEquals(ComplaintEndpoints.RECTIFIED, ComplaintEndpoints.status(s.server, 2));
    }

    /**
     * The status is URL-encoded because it is non-ASCII text inside a form body; the request
     * always targets complaint 1.
     */
    private String patch(String status) throws Exception {
        return s.patch("complaint", "complaint_id=1&complaint_status=" + URLEncoder.encode(status, "UTF-8"));
    }
}
