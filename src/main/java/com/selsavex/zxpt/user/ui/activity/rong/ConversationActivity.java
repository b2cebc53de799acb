package com.selsavex.zxpt.user.ui.activity.rong;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.startup.StartupManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.navigation.AnalyticsHelper;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ConversationActivity extends BaseActivity {
    /**
     * The simple class name serves as the page name given to StartupManager and the analytics
     * calls.
     */
    protected final String mTag = getClass().getSimpleName();

    private String mTargetId, mTitle;
    private int mType;

    /**
     * These extra keys must match the ones read in initData. A type of 1 selects a private chat
     * and 2 a group chat in initView.
     */
    public static Intent getCallingIntent(Context context, String targetId, String title, int type) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra("intent.extra.CHAT_TO_ID", targetId);
        intent.putExtra("intent.extra.CHAT_TO_NAME", title);
        intent.putExtra("intent.extra.CHAT_TO_TYPE", type);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mTargetId = intent.getStringExtra("intent.extra.CHAT_TO_ID");
        mTitle = intent.getStringExtra("intent.extra.CHAT_TO_NAME");
        // A missing type extra reads as 0.
        mType = intent.getIntExtra("intent.extra.CHAT_TO_TYPE", 0);
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(mTitle);

        Conversation.ConversationType type = null;
        if (mType == 1) {
            type = Conversation.ConversationType.PRIVATE; // 私聊
        } else if (mType == 2) {
            type = Conversation.ConversationType.GROUP; // 群聊
            // Only group chats get this member button. It passes the same target id and title on,
            // and the member screen builds its toolbar text from that title.
            setToolbarRight(R.drawable.toolbar_member, new ToolbarView.OnToolbarRightClickListener() {
                @Override
                public void onToolbarRightClick() {
                    ActivityNavigator.getInstance().openConversationMember(ConversationActivity.this, mTargetId, mTitle);
                }
            });
        }

        // The path names the fragment to open and the conversation type, and the query carries the
        // target id. Lowercasing with Locale.US keeps the path the same whatever language the
        // device uses.
        Uri uri = Uri.parse("rong://com.selsavex.boruosen.user").buildUpon()
                .appendPath("fragment_conversation") // 为了打开 ConversationFragment
                .appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", String.valueOf(mTargetId))
                .build();

        // The fragment is declared in the layout with id conversation, so it is looked up rather
        // than created. setUri tells it which conversation to show.
        ConversationFragment conversationFragment = (ConversationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.conversation);
        conversationFragment.setUri(uri);
        RequestLauncher.logTitle("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks this screen as the previous page when it is left, while onResume marks it as the
        // current one.
        StartupManager.getInstance().setPrePageName(mTag);

        if (!TextUtils.isEmpty(mTargetId)) {
            if (mTargetId.startsWith("")) {
                AnalyticsHelper.trackPageView(mTag + "");
            } else if (mTargetId.startsWith("WEB")) {
                AnalyticsHelper.trackPageView(mTag + "_WEB");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StartupManager.getInstance().setCurrentPageName(mTag);

        if (!TextUtils.isEmpty(mTargetId)) {
            if (mTargetId.startsWith("")) {
                AnalyticsHelper.trackEvent(mTag + "");
            } else if (mTargetId.startsWith("WEB")) {
                AnalyticsHelper.trackEvent(mTag + "_WEB");
            }
        }
    }
}
