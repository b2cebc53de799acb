/*
 * Drives the account screens end to end under Robolectric against a local API server that the base
 * class starts for each test. Each test opens a screen through ActivityNavigator, starts the
 * intent the app queued with start(next()), taps views, and then polls with until() until server
 * data, preferences or views change. Robolectric only records started activities, so a result that
 * passes between two screens is handed over with receiveResult. Most tests log in first through
 * login(); the insurance-bind login, region list and photo-browse tests start logged out.
 */
package com.selsavex.zxpt.user.ui.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.account.AccountSyncManager;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.feedback.FeedbackActivity;
import com.selsavex.zxpt.user.ui.activity.login.LoginActivity;
import com.selsavex.zxpt.user.ui.activity.my.CropPicActivity;
import com.selsavex.zxpt.user.ui.activity.my.MyProfileActivity;
import com.selsavex.zxpt.user.ui.activity.my.MyProfileTextEditActivity;
import com.selsavex.zxpt.user.ui.activity.my.RegionListActivity;
import com.selsavex.zxpt.user.ui.activity.photo_pick.PhotoBrowseActivity;
import com.selsavex.zxpt.user.ui.activity.safeguard.SafeguardDetailsActivity;
import com.selsavex.zxpt.user.ui.activity.settings.SettingsActivity;
import com.selsavex.zxpt.user.ui.activity.splash.SplashActivity;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.PhotoPickerActivity;

import static com.selsavex.zxpt.user.AppTestSupport.findText;
import static com.selsavex.zxpt.user.AppTestSupport.shown;
import static com.selsavex.zxpt.user.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10, jobs 15-22: insurance-bind login, logout, settings, profile, nickname, region list,
 * photos.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountTestBase {

    @Test
    public void job15_loginFromTheSafeguardScreenBindsTheInsurance() throws Exception {
        // Logged out at this point, so the safeguard screen offers binding and the bind tap must
        // route through the login screen.
        ActivityNavigator.getInstance().openSafeguardDetails(mApp);
        Activity safeguard = start(next());
        // While logged out, the bind tap starts LoginActivity instead of binding at once, as the
        // next assertion checks.
        safeguard.findViewById(R.id.tv_bind_safeguard).performClick();
        Intent loginIntent = next();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        Activity login = start(loginIntent);

        ((EditText) login.findViewById(R.id.et_phone_number)).setText(MOBILE);
        login.findViewById(R.id.view_get_captcha).performClick();
        // The server writes each SMS it sends to mConsole; the pattern captures the first run of
        // six digits after "to 13800000001: ", skipping any non-digit text in between.
        Matcher sms = Pattern.compile("to " + MOBILE + ": \\D*(\\d{6})").matcher("");
        // reset() re-reads the whole console on each poll, because output keeps growing while the
        // captcha request is still running.
        until(() -> sms.reset(mConsole.toString("UTF-8")).find());
        ((EditText) login.findViewById(R.id.et_captcha)).setText(sms.group(1));
        login.findViewById(R.id.tv_login).performClick();

        // The insurance is bound as part of a login started from this screen, so the flag is
        // polled rather than set by any tap here.
        until(() -> AccountPreferences.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD));
        // A successful login closes the login screen, which returns control to the safeguard
        // screen below it.
        assertTrue(login.isFinishing());
        // The safeguard screen below reloads and shows the bound panel.
        until(() -> safeguard.findViewById(R.id.layout_bind).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, safeguard.findViewById(R.id.layout_unbind).getVisibility());
    }

    @Test
    public void loginOfAUserWhoseInsuranceIsBoundStoresItAsBound() throws Exception {
        // An insurance end one day ahead (86,400,000 ms is 24 hours) makes the server report a
        // live insurance, so login alone must store the bound flag.
        serverUser().insuranceEnd = System.currentTimeMillis() + 86400000L;
        login();
        assertTrue(AccountPreferences.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_BIND_SAFEGUARD));
    }

    @Test
    public void job16_logoutFromSettingsUnbindsPushClearsTheSessionAndRestarts() throws Exception {
        // The push client id is stored before login and bound to the user's id on the server, so
        // logout has a binding to remove.
        PreferenceManager.getInstance().putString(SharedPreferenceKey.PREF_GETUI_CLIENT_ID, "cid-16");
        login();
        mServer.getStore().bindPush("cid-16", String.valueOf(serverUser().id));
        ActivityNavigator.getInstance().openSettings(mApp);
        Activity settings = start(next());
        // The settings page hides its login entry while a session exists.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_login).getVisibility());
        String session = AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_SESSION_ID);
        // The session must be valid on the server before logout, so the null check at the end
        // proves that logout ended it.
        assertTrue(mServer.getStore().userOf(session, null) != null);

        settings.findViewById(R.id.tv_logout).performClick();
        // awaitStartedFrom looks at the settings activity's own starts first and then at the
        // application's, so it finds the restart whichever context sends it.
        Intent splash = awaitStartedFrom(settings);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The push unbind runs as a request after the restart has been queued, so it is polled
        // rather than asserted at once.
        until(() -> mServer.getStore().pushClientsOf(String.valueOf(serverUser().id)).isEmpty());
        assertFalse(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
        assertTrue(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_SESSION_ID).isEmpty());
        assertNull(mServer.getStore().userOf(session, null));
    }

    @Test
    public void job17_settingsShowsVersionChecksUpgradeClearsCacheAndOpensProfile() throws Exception {
        login();
        ActivityNavigator.getInstance().openSettings(mApp);
        FragmentActivity settings = start(next());
        // The version label must contain the app's version name, which the test expects to be
        // "1.0.0".
        assertTrue(((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString().contains("1.0.0"));

        settings.findViewById(R.id.layout_check_upgrade).performClick();
        // The upgrade check answers through a dialog only after a server round trip, so alertText
        // is polled until it finds one.
        until(() -> alertText(settings) != null);
        assertEquals(mApp.getString(R.string.upgrade_already_newest), alertText(settings));

        // A file is placed in the cache directory so that the clear-cache tap can be shown to
        // delete real content.
        File cached = new File(mApp.getCacheDir(), "cached.jpg");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.layout_clear_cache).performClick();
        // The delete runs during the click itself: the file is already gone without any wait, and
        // the toast confirms it.
        assertFalse(cached.exists());
        assertEquals(mApp.getString(R.string.toast_clear_cache), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.layout_my_profile).performClick();
        assertEquals(MyProfileActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The message of the alert dialog the settings page shows, or null. */
    private static String alertText(FragmentActivity activity) {
        // Searches the child fragment manager of the currently shown fragment, not the activity's
        // own manager, and returns the text of the first DialogFragment whose laid-out view holds
        // tv_alert_content. It returns null when no such dialog exists or its view is not created
        // yet.
        for (android.support.v4.app.Fragment fragment : shown(activity).getChildFragmentManager().getFragments()) {
            if (fragment instanceof android.support.v4.app.DialogFragment && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.tv_alert_content) != null) {
                return ((TextView) fragment.getView().findViewById(R.id.tv_alert_content)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void job18_profileGenderIsPickedSavedAndShown() throws Exception {
        login();
        ActivityNavigator.getInstance().openMyProfile(mApp);
        Activity profile = start(next());
        // The profile fills the mobile row from the logged-in user.
        assertEquals(MOBILE, ((ItemTextLayout) profile.findViewById(R.id.layout_mobile)).getContentText());

        profile.findViewById(R.id.layout_gender).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.pickerview_wheel_1)).setCurrentItem(1);
        picker.findViewById(R.id.pickerview_btn_submit).performClick();

        // The server keeps gender as a string ("2"), while the local user holds it as an int (2),
        // so the test checks both sides.
        until(() -> "2".equals(serverUser().gender));
        until(() -> mApp.getString(R.string.my_profile_gender_female)
                .equals(((ItemTextLayout) profile.findViewById(R.id.layout_gender)).getContentText()));
        assertEquals(2, UserManager.getInstance().getUser().getGender());
    }

    @Test
    public void job18_expiredSessionDuringASaveKeepsTheProfile() throws Exception {
        login();
        // The local gender is set to 1 first, so a save that wrongly overwrote it would show up in
        // the last assertions.
        UserManager.getInstance().getUser().setGender(1);
        ActivityNavigator.getInstance().openMyProfile(mApp);
        Activity profile = start(next());
        // The server ends the session and renews the token elsewhere.
        mServer.getStore().logout(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_SESSION_ID));
        mServer.getStore().refreshAccessToken(serverUser());

        profile.findViewById(R.id.layout_gender).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.pickerview_wheel_1)).setCurrentItem(1);
        picker.findViewById(R.id.pickerview_btn_submit).performClick();
        // Because the save fails, the server's gender stays "0" and the local user and label keep
        // male (1).
        until(() -> !PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));

        assertEquals("0", serverUser().gender);
        assertEquals(1, UserManager.getInstance().getUser().getGender());
        assertEquals(mApp.getString(R.string.my_profile_gender_male),
                ((ItemTextLayout) profile.findViewById(R.id.layout_gender)).getContentText());
    }

    @Test
    public void job19_nicknameEditorReturnsAValidNameThatIsSaved() throws Exception {
        login();
        ActivityNavigator.getInstance().openMyProfile(mApp);
        Activity profile = start(next());
        profile.findViewById(R.id.layout_nickname).performClick();
        Intent editIntent = next();
        assertEquals(MyProfileTextEditActivity.class.getName(), editIntent.getComponent().getClassName());
        Activity editor = start(editIntent);

        EditText input = (EditText) editor.findViewById(R.id.et_input);
        // A name with a space is refused: the editor shows the nickname toast and stays open.
        input.setText("小王 家");
        editor.findViewById(R.id.ib_toolbar_right).performClick();
        assertEquals(mApp.getString(R.string.toast_match_nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // Letters, an underscore and digits pass the check, so the editor finishes with RESULT_OK
        // and returns the name.
        input.setText("小王_2024");
        editor.findViewById(R.id.ib_toolbar_right).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's result intent is handed to the profile screen, which sends the nickname to
        // the server and updates its row.
        shadowOf(profile).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        until(() -> "小王_2024".equals(serverUser().nickname));
        until(() -> "小王_2024".equals(((ItemTextLayout) profile.findViewById(R.id.layout_nickname)).getContentText()));
    }

    @Test
    public void job20_regionListJumpsByLetterAndReturnsTheTappedCity() throws Exception {
        // The sync is started before the region list opens, and the saved city becomes the
        // "located" city at the top of the list.
        AccountSyncManager.getInstance().startSync();
        LocationManager.getInstance().saveCity("上海");
        Activity region = start(RegionListActivity.getCallingIntent(mApp));
        RecyclerView list = ((UltimateRecyclerView) region.findViewById(R.id.recycler_view)).mRecyclerView;
        View indexBar = region.findViewById(R.id.fast_index_bar);

        long now = SystemClock.uptimeMillis();
        // y is 18.5/27 of the index bar's height (about 0.685), the middle of the 19th of 27 equal
        // slots, which the test expects to be the letter S.
        float y = indexBar.getHeight() * (18.5f / 27);
        indexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling lets the list jump and the letter toast update before anything is checked.
        idle(100);
        assertEquals("S", ((TextView) region.findViewById(R.id.letterToastDialog)).getText().toString());
        // the letter's first city comes to the top
        assertEquals("三门峡市|", texts(list.getChildAt(0)));

        // a tap on a named city returns that city
        View row = list.findContainingItemView(findText(list, "上海市"));
        // A DOWN and then an UP 50 ms later at the same point, 5 px below the row's top, form a
        // tap inside that row for the list's touch handling.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, row.getTop() + 5, 0));
        // A tapped list row returns the full city name ("上海市") as the CITY_NAME extra.
        assertEquals("上海市", shadowOf(region).getResultIntent().getStringExtra("intent.extra.CITY_NAME"));

        // Scrolling back to the top lays out the located-city view again before it is clicked.
        list.scrollToPosition(0);
        idle(100);
        region.findViewById(R.id.tv_location_city).performClick();
        assertTrue(region.isFinishing());
        // The located city returns the name exactly as saved ("上海", without "市"), unlike the list
        // row above.
        assertEquals("上海", shadowOf(region).getResultIntent().getStringExtra("intent.extra.CITY_NAME"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start run: photos decode through the JVM's FileDescriptor
    public void job21_pickedPhotoIsCroppedCompressedAndUploadedAsTheAvatar() throws Exception {
        // The permissions are granted up front so the portrait tap goes straight to the picker
        // instead of a permission request.
        shadowOf(mApp).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login();
        File photo = new File(mApp.getFilesDir(), "photo.jpg");
        // A 64×48 single-colour bitmap saved as a quality-90 JPEG serves as the picked photo for
        // the crop and upload path.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivityNavigator.getInstance().openMyProfile(mApp);
        Activity profile = start(next());

        profile.findViewById(R.id.layout_portrait).performClick();
        Intent pickerIntent = next();
        assertEquals(PhotoPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        // The picker's result is built by hand: a one-path list under KEY_SELECTED_PHOTOS, as the
        // profile screen reads it.
        Intent picked = new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS,
                new ArrayList<>(Arrays.asList(photo.getAbsolutePath())));
        shadowOf(profile).receiveResult(pickerIntent, Activity.RESULT_OK, picked);

        Intent cropIntent = next();
        assertEquals(CropPicActivity.class.getName(), cropIntent.getComponent().getClassName());
        Activity crop = start(cropIntent);
        crop.findViewById(R.id.ib_toolbar_right).performClick();
        // The crop screen writes its output before finishing, so its finish is polled rather than
        // asserted right after the tap.
        until(crop::isFinishing);
        shadowOf(profile).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        until(() -> !serverUser().portrait.isEmpty());
        // The stored portrait is accepted if the server knows it as an uploaded file or if its
        // path contains "files/".
        assertTrue(mServer.getStore().file(serverUser().portrait) != null || serverUser().portrait.contains("files/"));
    }

    @Test
    public void job22_photoBrowseStartsAtTheTappedPhotoAndIgnoresAnIndexPastTheEnd() throws Exception {
        // An image grid opens it with its activity.
        Activity from = start(FeedbackActivity.getCallingIntent(mApp));
        // Two image URLs on the local server's base URL; positions 0 and 1 are valid.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(mServer.getBaseUrl() + "img/a.jpg", mServer.getBaseUrl() + "img/b.jpg"));
        // Position 2 equals the list size, one past the end, so no activity may be started.
        ActivityNavigator.getInstance().openPhotoBrowse(from, photos, 2);
        assertNull(shadowOf(from).getNextStartedActivity());

        ActivityNavigator.getInstance().openPhotoBrowse(from, photos, 1);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PhotoBrowseActivity.class.getName(), intent.getComponent().getClassName());
        Activity browse = start(intent);
        // Position 1 opens on the second photo, and the title reads position plus one over the
        // count: "2/2".
        assertEquals("2/2", ((TextView) browse.findViewById(R.id.photopicker_pager_title)).getText().toString());
    }
}
