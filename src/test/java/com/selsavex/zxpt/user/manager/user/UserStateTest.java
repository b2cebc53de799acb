/*
 * Checks what survives a simulated process restart. After login, the login flag, the user account,
 * the IM id and the FriendTable rows must survive. After logout, the account preferences and
 * friends are cleared, while the app-wide access token and the account row are kept. A restart
 * here drops the UserManager, PreferenceManager and AccountPreferences singletons and sets up
 * UserContentProvider again, so all state must come back from storage. The region test syncs
 * region data through AccountSyncManager and compares the picker's cities for province 440000 with
 * RegionCityTable's query.
 */
package com.selsavex.zxpt.user.manager.user;

import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.UserContentProvider;
import com.selsavex.zxpt.user.database.region.AccountTable;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.database.region.RegionCityTable;
import com.selsavex.zxpt.user.manager.account.AccountSyncManager;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.model.json.account.RegionModel;
import com.selsavex.zxpt.user.model.json.login.LoginModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Login state, the user account and the tables across a restart and a logout, and the region
 * tables.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStateTest {

    @Before
    public void setUp() throws Exception {
        // The singletons outlive a test in this JVM; each test starts like a fresh process.
        dropSingletons();
    }

    @Test
    public void loginAccountAndRowsSurviveRestart() throws Exception {
        // Login writes through UserManager, the preferences and FriendTable before any restart.
        logIn();

        restart();

        assertTrue(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
        assertEquals(42, UserManager.getInstance().getUser().getUserId());
        // The mobile is the login name 13800000000 read back as a long.
        assertEquals(13800000000L, UserManager.getInstance().getUser().getMobile());
        assertEquals("rong42", UserManager.getInstance().getUser().getRongCloudUserId());
        assertEquals("rong42", AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_USER_ID));
        // Friend 7, inserted in logIn, is found again through the provider set up afresh.
        assertEquals("Designer", FriendTable.queryByFriendId("7").getUserName());
    }

    @Test
    public void logoutClearsAccountStateAndKeepsAccountRow() throws Exception {
        logIn();
        // Set before logout: the IM token in AccountPreferences must be cleared, while the access
        // token in PreferenceManager must be kept.
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN, "token");
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_ACCESS_TOKEN, "access");

        // Logout comes before the restart, so the checks read storage and not what logout left in
        // memory.
        StartupManager.getInstance().logout();
        restart();

        assertFalse(PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN));
        assertEquals("", AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN));
        assertEquals("", AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_USER_ID));
        assertNull(FriendTable.queryByFriendId("7"));
        // Kept: the app-wide store and the account, whose mobile fills in the next login.
        assertEquals("access", PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_ACCESS_TOKEN));
        assertNotNull(AccountTable.queryByUserId(42));
        // The mobile is still known after logout, from the kept account row.
        assertEquals(13800000000L, UserManager.getInstance().getUser().getMobile());
    }

    @Test
    public void regionQueryReturnsCitiesOfProvince() {
        // The lists are read right after startSync with no waiting, so the test relies on the sync
        // having filled them by then.
        AccountSyncManager.getInstance().startSync();

        List<RegionModel> provinces = AccountSyncManager.getInstance().getProvinceList();
        // Finds Guangdong's position by its id; the city list runs parallel to the province list,
        // so the same index picks its cities. If no id matches, the index stays -1 and get(-1)
        // throws.
        int guangdong = -1;
        for (int i = 0; i < provinces.size(); i++) {
            if ("440000".equals(provinces.get(i).getId())) {
                guangdong = i;
            }
        }
        List<String> pickerCities = names(AccountSyncManager.getInstance().getCityList().get(guangdong));
        List<String> cities = names(RegionCityTable.queryByProvinceId("440000"));

        assertTrue(cities.contains("广州市"));
        assertTrue(cities.contains("深圳市"));
        assertFalse(cities.contains("杭州市"));
        // The same names in the same order: the picker's list must equal the table query.
        assertEquals(cities, pickerCities);
    }

    /**
     * Saves login info for user 42 through UserManager, sets the login flag and inserts one
     * friend, id 7 named Designer, for the tests to find later.
     */
    private static void logIn() {
        LoginModel login = new LoginModel();
        login.setUserId(42);
        login.setLoginName("13800000000");
        login.setRongCloudUserId("rong42");
        UserManager.getInstance().updateLoginInfo(login);
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, true);
        FriendModel friend = new FriendModel();
        friend.setRongUserId("7");
        friend.setUserName("Designer");
        FriendTable.insert(friend);
    }

    /**
     * What a new process starts with: no manager in memory and a provider opening the database
     * file again.
     */
    private static void restart() throws Exception {
        dropSingletons();
        Robolectric.setupContentProvider(UserContentProvider.class, "com.selsavex.boruosen.user");
    }

    private static void dropSingletons() throws Exception {
        // These three hold login state in memory, so they are dropped to force a reload from
        // storage.
        AppTestSupport.resetSingletons(UserManager.class, PreferenceManager.class, AccountPreferences.class);
    }

    private static List<String> names(List<RegionModel> regions) {
        // Keeps the order of the regions, which the list equality in the region test depends on.
        List<String> names = new ArrayList<>();
        for (RegionModel region : regions) {
            names.add(region.getName());
        }
        return names;
    }
}
