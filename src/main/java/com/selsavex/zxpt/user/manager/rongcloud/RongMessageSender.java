/*
 * Builds one IM message from builder fields, sends it through the RongCloud client and reports the
 * outcome to an optional SendCallback. The builder's integer type picks the conversation type, and
 * which of url, title and content are set picks rich or plain text. Once the send call is issued,
 * the sender may open the conversation screen. All fields are fixed at construction.
 */
package com.selsavex.zxpt.user.manager.rongcloud;

import android.text.TextUtils;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

public final class RongMessageSender {
    private Conversation.ConversationType conversationType;
    private boolean shouldSend;
    private String targetId;
    private SendCallback callback;
    private int conversationTypeValue;
    private boolean showNameFromDb;
    private String pushId;
    private MessageContent content;

    /**
     * Only 1 (private) and 2 (group) are mapped. Any other value, including the builder's default
     * 0, leaves conversationType null, while the raw integer is still passed to the navigator.
     */
    private RongMessageSender(Builder builder) {
        if (builder.conversationType == 1) {
            this.conversationType = Conversation.ConversationType.PRIVATE;
        } else if (builder.conversationType == 2) {
            this.conversationType = Conversation.ConversationType.GROUP;
        }

        shouldSend = builder.sendEnabled;
        targetId = builder.targetId;
        callback = builder.callback;
        conversationTypeValue = builder.conversationType;
        pushId = builder.pushId;
        showNameFromDb = builder.showName;
        content = buildContent(builder);
    }

    /**
     * A rich message needs url, title and content all non-empty, content alone gives a text
     * message, and no content gives null. For example, url unset, title "T" and content "hi" yield
     * a TextMessage, and imageUrl is then ignored because only rich messages use it.
     */
    private MessageContent buildContent(Builder builder) {
        MessageContent messageContent = null;
        if (!TextUtils.isEmpty(builder.url)
            && !TextUtils.isEmpty(builder.title)
            && !TextUtils.isEmpty(builder.content)) {
            messageContent = buildRichContent(builder);
        } else if (!TextUtils.isEmpty(builder.content)) {
            messageContent = buildTextContent(builder);
        }

        return messageContent;
    }

    private MessageContent buildRichContent(Builder builder) {
        RichContentMessage richMessage = new RichContentMessage();
        richMessage.setUrl(builder.url);
        richMessage.setContent(builder.content);
        richMessage.setTitle(builder.title);
        richMessage.setExtra(builder.extra);
        richMessage.setImgUrl(builder.imageUrl);
        return richMessage;
    }

    private boolean isGroupConversation() {
        return conversationType == Conversation.ConversationType.GROUP;
    }

    /**
     * extra is attached here the same way as in rich messages, while title, url and imageUrl are
     * not used.
     */
    private MessageContent buildTextContent(Builder builder) {
        TextMessage content = new TextMessage(builder.content);
        content.setContent(builder.content);
        content.setExtra(builder.extra);
        return content;
    }

    private boolean isPrivateConversation() {
        return conversationType == Conversation.ConversationType.PRIVATE;
    }

    /**
     * A missing SDK instance, a missing client or setSendEnabled(false) all report onError without
     * sending, so callers see one failure path for all three.
     */
    public void send() {
        if (RongIM.getInstance() == null
            || RongIM.getInstance().getRongIMClient() == null
            || !shouldSend) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        // SendMessageCallback drives the caller's SendCallback, while the ResultCallback only logs
        // the stored Message. The two empty strings are passed as-is.
        RongIM.getInstance().getRongIMClient().sendMessage(conversationType, targetId, content, "", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSendSuccess((Integer) o);
            }

            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                LogUtils.log("RongCloud", "SendMessageCallback onError=" + errorCode);
                if (callback != null) {
                    callback.onError();
                }
            }

            private void handleSendSuccess(Integer integer) {
                LogUtils.log("RongCloud", "SendMessageCallback onSuccess=" + integer);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResultSuccess((Message) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.log("RongCloud", "ResultCallback onError=" + errorCode);
            }

            private void handleResultSuccess(Message message) {
                LogUtils.log("RongCloud", "ResultCallback onSuccess=" + message);
            }
        });

        // Runs right after sendMessage returns and before either callback fires, so the
        // conversation screen can open even when the send later fails.
        pushNotification();
    }

    private void pushNotification() {
        // A non-empty pushId wins and is passed where the other branch passes the target's display
        // name. Without a pushId, showName decides whether a name is looked up, and otherwise
        // nothing opens.
        if(!TextUtils.isEmpty(pushId)) {
            ActivityNavigator.getInstance().openConversation(UserApplication.getInstance(), targetId, pushId, conversationTypeValue);
        } else if(showNameFromDb) {
            ActivityNavigator.getInstance().openConversation(UserApplication.getInstance(), targetId, getTargetName(), conversationTypeValue);
        }
    }

    /**
     * Looks up the group or friend table by targetId according to the conversation type. Returns
     * "" when the row is missing or the type is neither private nor group.
     */
    private String getTargetName() {
        if(isGroupConversation()) {
            FriendGroupModel friendGroupModel = FriendGroupTable.queryByGroupId(targetId);
            if(friendGroupModel != null) {
                return friendGroupModel.getName();
            }
        } else if(isPrivateConversation()) {
            FriendModel friendModel = FriendTable.queryByFriendId(targetId);
            if(friendModel != null) {
                return friendModel.getName();
            }
        }

        return "";
    }

    /**
     * Fields start null or false, except sendEnabled, which defaults to true, and
     * conversationType, which defaults to 0 and so maps to no conversation type.
     */
    public static final class Builder {
        private String targetId;
        private int conversationType;
        private boolean sendEnabled = true;
        private String title;
        private String content;
        private String imageUrl;
        private String url;
        private String extra;
        private SendCallback callback;
        private boolean showName;
        private String pushId;

        public Builder setConversationType(int conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public Builder setCallback(SendCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSendEnabled(boolean sendEnabled) {
            this.sendEnabled = sendEnabled;
            return this;
        }

        public RongMessageSender build() {
            return new RongMessageSender(this);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowName(boolean showName) {
            this.showName = showName;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * onError covers both the pre-send checks and SDK send errors, and onSuccess comes only from
     * the SDK's send success.
     */
    public interface SendCallback {
        void onSuccess();
        void onError();
    }
}
