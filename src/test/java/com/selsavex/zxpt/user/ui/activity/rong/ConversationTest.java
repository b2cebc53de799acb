/*
 * Tests the group chat screen and its member screen for a user who is logged in and connected to
 * the IM client. setUp waits for the connection and then for the steward's FriendTable row, so
 * every test starts with that friend data already stored. The first test sends a typed message and
 * injects an incoming reply through RongIMClient.deliverIncomingMessage. It checks that both are
 * shown, that the open chat leaves the group's unread count at 0, and where the members button
 * leads. The second test taps member avatars and checks the intents they queue.
 */
package com.selsavex.zxpt.user.ui.activity.rong;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.AppTestSupport;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.ui.activity.designer.DesignerInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 28 and 29: a group chat, and its member list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    private AppTestSupport s;

    @Before
    public void setUp() throws Exception {
        butterknife.internal.DebounceReset.reset();
        s = new AppTestSupport();
        s.login("13800000028");
        // Connecting does not finish at once, so the two waits below pump the app until the client
        // is connected and the row for "WEBsteward01" is stored.
        RongCloudManager.getInstance().connect();
        s.runUntil(() -> RongCloudManager.getInstance().isConnected());
        s.runUntil(() -> FriendTable.queryByFriendId("WEBsteward01") != null);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void typedMessageAndReplyShowAndMembersButtonOpensTheMemberList() throws Exception {
        // Opens group g101 with a title and type 2.
        ConversationActivity chat = s.open(ConversationActivity.class, ConversationActivity.getCallingIntent(s.app, "g101", "林设计的装修群", 2));
        ((EditText) chat.findViewById(R.id.rc_input)).setText("什么时候量房？");
        chat.findViewById(R.id.rc_send).performClick();
        // This is a wait and not an assert, because the sent message is shown only after the app
        // has been pumped.
        s.runUntil(() -> AppTestSupport.texts(chat).contains("什么时候量房？"));

        RongIMClient.deliverIncomingMessage(Conversation.ConversationType.GROUP, "g101", "D101", new TextMessage("明天上午"));
        s.runUntil(() -> AppTestSupport.texts(chat).contains("明天上午"));
        // The reply arrives while this chat is open, so the group's unread count must stay 0.
        assertEquals(0, RongCloudManager.getInstance().getGroupUnreadCount("g101"));

        chat.findViewById(R.id.ib_toolbar_right).performClick();
        // The intent is only taken from the queue, so the member screen is not started here.
        Intent members = shadowOf(s.app).getNextStartedActivity();
        assertEquals(ConversationMemberActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("g101", members.getStringExtra("intent.extra.CHAT_TO_ID"));
    }

    @Test
    public void memberListOpensTheDesignerAndAPrivateChatWithTheSteward() throws Exception {
        ConversationMemberActivity members = s.open(ConversationMemberActivity.class, ConversationMemberActivity.getCallingIntent(s.app, "g101", "林设计的装修群"));
        RecyclerView grid = (RecyclerView) members.findViewById(R.id.recyclerView);
        // Waits until exactly three member cells are bound before indexing them.
        s.runUntil(() -> grid.getChildCount() == 3);
        assertTrue(AppTestSupport.texts(members).contains("林设计"));

        // Cell 0 is the designer, whose avatar opens the profile; cell 1 is the steward, whose
        // avatar opens a private chat.
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent designer = shadowOf(s.app).getNextStartedActivity();
        assertEquals(DesignerInfoActivity.class.getName(), designer.getComponent().getClassName());

        grid.getChildAt(1).findViewById(R.id.iv_image).performClick();
        Intent steward = shadowOf(s.app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), steward.getComponent().getClassName());
        assertEquals("WEBsteward01", steward.getStringExtra("intent.extra.CHAT_TO_ID"));
        assertEquals("装修管家", steward.getStringExtra("intent.extra.CHAT_TO_NAME"));
    }
}
