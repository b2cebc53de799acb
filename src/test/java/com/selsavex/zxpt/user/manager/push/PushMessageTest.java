/*
 * Tests how PushMessageManager handles the GeTui push library. It binds the client id to the
 * device and then to the logged-in user in the test server's store, and it turns JSON payloads
 * into screens. Payloads pushed while an activity is in front open GetuiShowDialogActivity one at
 * a time, and each waits until the previous dialog is dismissed. Payloads arriving in the
 * background post one notification each, and a tap leads through the splash and the main screen to
 * the complaint detail. The payload helper builds the delivered JSON, and dialog and dialogText
 * read the dialog fragment that each GetuiShowDialogActivity hosts.
 */
package com.selsavex.zxpt.user.manager.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.ui.activity.complain.ComplaintDetailActivity;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.activity.splash.SplashActivity;
import com.selsavex.zxpt.user.ui.dialog.notify.GetuiShowDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6 and 7: the GeTui client id is bound, and payloads become queued dialogs or notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private AppTestSupport s;

    @Before
    public void setUp() throws Exception {
        // Resets ButterKnife's click debounce so that the cancel click below is not dropped as a
        // repeat of a click from an earlier test.
        butterknife.internal.DebounceReset.reset();
        s = new AppTestSupport();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void clientIdIsBoundToTheDeviceAndThenToTheLoggedInUser() throws Exception {
        PushMessageManager.getInstance().init(s.app);
        // The device-bind flag is set once the client id is bound; the stored id is the one the
        // server must later list for the user.
        s.runUntil(() -> PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_GETUI_IS_BIND_DEVICE));
        String cid = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_GETUI_CLIENT_ID);

        Store.User user = s.login("13800000006");

        // After login, the same cid must appear among the server's push clients for the user's id,
        // so the id is bound to the account as well.
        s.runUntil(() -> s.server.getStore().pushClientsOf(String.valueOf(user.id)).contains(cid));
    }

    @Test
    public void payloadsWhileInFrontShowOneDialogAtATime() throws Exception {
        // A started plain activity puts the app in the foreground, where payloads are meant to
        // become dialogs rather than notifications.
        Robolectric.buildActivity(Activity.class).setup();
        PushMessageManager.getInstance().init(s.app);
        s.run(50);
        // Two type-1 payloads in a row; until the first dialog is dismissed, only it may start an
        // activity.
        PushManager.getInstance().pushPayload(payload(1, "第一条", "{\"url\":\"http://127.0.0.1/h5/a\"}"));
        PushManager.getInstance().pushPayload(payload(1, "第二条", "{\"url\":\"http://127.0.0.1/h5/b\"}"));
        s.runUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null);

        GetuiShowDialogActivity first = s.startNext(GetuiShowDialogActivity.class);
        assertEquals("第一条", dialogText(first, R.id.tv_title));
        // 300 ms of looper time would be enough for the second dialog to start if the queue did
        // not hold it back.
        s.run(300);
        assertNull("the second waits for the first", shadowOf(s.app).peekNextStartedActivity());

        // Cancelling the first dialog releases the queue, and the second payload's dialog is
        // started.
        dialog(first).getDialog().findViewById(R.id.btn_cancel).performClick();
        s.runUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null);
        assertEquals("第二条", dialogText(s.startNext(GetuiShowDialogActivity.class), R.id.tv_title));
    }

    @Test
    public void payloadInBackgroundIsANotificationWhoseTapOpensTheComplaint() throws Exception {
        s.login("13800000007");
        // Creates this user's complaint through the API with a known content, so the detail screen
        // reached later has text to match.
        AppTestSupport.call(s.server, "POST", "complaint", "application/json", "{\"content\":\"开槽太深\",\"complaint_images\":[]}",
                AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_SESSION_ID));
        PushMessageManager.getInstance().init(s.app);
        s.run(50);
        PushManager.getInstance().pushPayload(payload(8, "投诉处理", "{\"complaintId\":1}"));
        // each message keeps a notification of its own
        PushManager.getInstance().pushPayload(payload(8, "再次投诉", "{\"complaintId\":1}"));
        NotificationManager manager = (NotificationManager) s.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for both notifications; the first is then picked out by its title.
        s.runUntil(() -> shadowOf(manager).getAllNotifications().size() == 2);

        Notification notification = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "投诉处理".equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
        // Sending the content intent is what a tap does; it starts the splash rather than the
        // detail.
        notification.contentIntent.send();
        s.runUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null);

        // the app has run before: after the logo the main screen opens and runs the message
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_VERSION_CODE, 1);
        s.startNext(SplashActivity.class);
        // The splash hands off to MainActivity after the logo, and MainActivity then starts
        // ComplaintDetailActivity for the payload's complaintId.
        s.runUntil(() -> shadowOf(s.app).peekNextStartedActivity() != null);
        s.startNext(MainActivity.class);
        ComplaintDetailActivity detail = s.startNext(ComplaintDetailActivity.class);
        s.runUntil(() -> AppTestSupport.texts(detail).contains("开槽太深"));
    }

    private static String payload(int type, String title, String targetPage) {
        // targetPage is itself JSON, so its quotes are escaped to embed it as a string value;
        // {"complaintId":1} is written as {\"complaintId\":1} inside target_page.
        return "{\"notify_type\":" + type + ",\"notify_title\":\"" + title + "\",\"notify_message\":\"内容\","
                + "\"target_page\":\"" + targetPage.replace("\"", "\\\"") + "\"}";
    }

    private static DialogFragment dialog(GetuiShowDialogActivity activity) {
        // Takes the activity's first fragment, which the tests treat as its dialog.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static String dialogText(GetuiShowDialogActivity activity, int id) {
        // Reads the text of a view inside that dialog's window, such as the title.
        return ((TextView) dialog(activity).getDialog().findViewById(id)).getText().toString();
    }
}
