/*
 * Drives the location flow by setting the location that the Tencent location library reports, then
 * checks the saved city preference. The first test opens the main screen in one city and expects
 * that city to be saved without a prompt. It then reopens in another city and expects a
 * LocationChangeDialog, whose confirm saves the new city and updates the home toolbar. The second
 * test calls LocationManager directly and listens through a LocationReceiver on the event bus. It
 * shows that a city saved as cancelled raises no prompt while a new city does, and that a prompt
 * alone does not change the saved city.
 */
package com.selsavex.zxpt.user.manager.location;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.location.LocationReceiver;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 9: the first located city is kept; a different one later asks to switch, and a declined city
 * is not asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class CityLocationTest {

    private AppTestSupport s;

    @Before
    public void setUp() throws Exception {
        // Resets ButterKnife's click debounce so that clicks made in this test are not dropped as
        // repeats of clicks from earlier tests.
        butterknife.internal.DebounceReset.reset();
        s = new AppTestSupport();
        s.login("13800000009");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void anotherCityAsksToSwitchAndConfirmSavesIt() throws Exception {
        // With no saved city, the first located city is stored without asking; the located 上海市 is
        // expected back as 上海, without the 市 suffix.
        TencentLocationManager.setLocation("上海市", "上海市", "浦东新区");
        MainActivity first = s.open(MainActivity.class, MainActivity.getCallingIntent(s.app, 1, null));
        s.runUntil(() -> "上海".equals(PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_LOCATION_CITY)));
        // No switch dialog may appear for the first location.
        assertTrue(first.getSupportFragmentManager().findFragmentByTag("LocationChangeDialog") == null);
        s.close(first);

        // 北京市 differs from the saved 上海, so this second start must offer the switch.
        TencentLocationManager.setLocation("北京市", "北京市", "朝阳区");
        MainActivity main = s.open(MainActivity.class, MainActivity.getCallingIntent(s.app, MainActivity.INDEX_HOME_PAGE, null));
        s.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("LocationChangeDialog") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LocationChangeDialog");
        assertTrue(AppTestSupport.texts(dialog.getDialog().getWindow().getDecorView()).contains("北京"));
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        // A short run lets the confirm handler write the preference before it is read.
        s.run(50);
        assertEquals("北京", PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_LOCATION_CITY));
        // the home page's toolbar shows the new city
        s.runUntil(() -> "北京".equals(((TextView) main.findViewById(R.id.tv_search_title)).getText().toString()));
    }

    @Test
    public void aDeclinedCityIsNotAskedAgain() throws Exception {
        // Starts with 上海 saved and 广州市 recorded as declined, so the first location below must be
        // skipped and the second must be asked.
        PreferenceManager.getInstance().putString(SharedPreferenceKey.PREF_LOCATION_CITY, "上海");
        LocationManager.getInstance().saveCanceledCity("广州市");
        final List<String> asked = new ArrayList<>();
        LocationReceiver receiver = new LocationReceiver();
        // The listener records each city the receiver is told to ask about; the list is read only
        // after both location runs.
        receiver.setListener(asked::add);
        EventBusHelper.register(receiver);

        TencentLocationManager.setLocation("广东省", "广州市", "天河区");
        LocationManager.getInstance().startLocation();
        s.run(100);
        TencentLocationManager.setLocation("广东省", "深圳市", "南山区");
        LocationManager.getInstance().startLocation();
        s.run(100);
        EventBusHelper.unregister(receiver);

        // Only 深圳 was asked, with its suffix stripped, and asking did not replace the saved 上海.
        assertEquals("[深圳]", asked.toString());
        assertEquals("上海", PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_LOCATION_CITY));
    }
}
