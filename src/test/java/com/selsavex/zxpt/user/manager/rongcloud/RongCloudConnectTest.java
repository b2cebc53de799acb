/*
 * Tests RongCloudManager's connection to the RongCloud IM library for a logged-in user and for a
 * guest. For the user, connect stores the user's IM id and syncs friends into FriendTable. The
 * RongIM user and group providers then answer from that table, or load from the server when asked
 * for ids not in it. For the guest, connecting twice leads to a connected guest id, and incoming
 * messages raise the unread total stored in AccountPreferences.
 */
package com.selsavex.zxpt.user.manager.rongcloud;

import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 12: the IM connects with the user's or a guest's token, the info providers answer from the
 * contact tables or the server, and the unread total is stored for the badges.
 */
@RunWith(RobolectricTestRunner.class)
public class RongCloudConnectTest {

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
    public void userConnectsSyncsContactsAndGetsNamesFromTheServer() throws Exception {
        Store.User user = s.login("13800000012");
        RongCloudManager.getInstance().connect();
        s.runUntil(() -> user.rongUserId.equals(AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_USER_ID)));
        s.runUntil(() -> FriendTable.queryByFriendId("WEBsteward01") != null);

        // WEBsteward01 is answered at once from the synced FriendTable row.
        assertEquals("装修管家", RongIM.getInstance().getUserInfo("WEBsteward01").getName());
        // This first lookup only starts the load; the name becomes available on a later call once
        // the server has answered.
        RongIM.getInstance().getUserInfo("D101");
        s.runUntil(() -> RongIM.getInstance().getUserInfo("D101") != null);
        assertEquals("林设计", RongIM.getInstance().getUserInfo("D101").getName());
        s.runUntil(() -> RongIM.getInstance().getGroupInfo("g101") != null);
        assertEquals("林设计的装修群", RongIM.getInstance().getGroupInfo("g101").getName());
    }

    @Test
    public void guestGetsARegisterTokenAndTheUnreadTotalSumsAllConversations() throws Exception {
        RongCloudManager.getInstance().connect();
        // The first connect ends when a guest token has been stored; the second connects with it,
        // after which the stored IM id starts with guest.
        s.runUntil(() -> !AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN).isEmpty());
        RongCloudManager.getInstance().connect();
        s.runUntil(() -> AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_USER_ID).startsWith("guest"));
        assertTrue(RongCloudManager.getInstance().isConnected());

        // Two private messages and one group message must add up to a stored total of 3, while the
        // count for WEBsteward01 alone is 2.
        RongIMClient.deliverIncomingMessage(Conversation.ConversationType.PRIVATE, "WEBsteward01", "WEBsteward01", new TextMessage("您好"));
        RongIMClient.deliverIncomingMessage(Conversation.ConversationType.PRIVATE, "WEBsteward01", "WEBsteward01", new TextMessage("在吗"));
        RongIMClient.deliverIncomingMessage(Conversation.ConversationType.GROUP, "g101", "D101", new TextMessage("方案好了"));
        s.runUntil(() -> AccountPreferences.getInstance().getInt(SharedPreferenceKey.PREF_RONG_CLOUD_UNREAD_COUNT) == 3);
        assertEquals(2, RongCloudManager.getInstance().getPrivateUnreadCount("WEBsteward01"));
    }
}
