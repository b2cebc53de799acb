// Stand-in for RongCloud IM kit (io.rong.imkit): the kit on top of the in-process RongIMClient. It keeps the app's
// providers and listeners, caches user and group info, reports unread counts, marks an open conversation read and
// refreshes the ConversationFragment that shows it.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

public class RongIM {

    public interface UserInfoProvider {
        /** The user's info, or null when it is not known yet (then refreshUserInfoCache brings it later). */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        /** The group's info, or null when it is not known yet (then refreshGroupInfoCache brings it later). */
        Group getGroupInfo(String groupId);
    }

    public interface LocationProvider {
        /** Called when the location input is tapped; the picked place goes back through the callback. */
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }
    }

    public interface OnReceiveUnreadCountChangedListener {
        /** The unread total of the conversation types the listener was set for. */
        void onMessageIncreased(int count);
    }

    public interface OnSendMessageListener {
        /** Called before a message typed or picked in a conversation is sent; return null to drop it. */
        Message onSend(Message message);

        /** Called after sending; errorCode is null on success. */
        boolean onSent(Message message, RongIMClient.ErrorCode errorCode);
    }

    public interface ConversationBehaviorListener {
        /** A tap on a sender's name in a conversation; true when handled. */
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        /** A tap on a message in a conversation; true when handled. */
        boolean onMessageClick(Context context, View view, Message message);
    }

    private static RongIM instance;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static LocationProvider locationProvider;
    private static ConversationBehaviorListener behaviorListener;
    private static final Map<Conversation.ConversationType, InputProvider.ExtendProvider[]> EXTEND_PROVIDERS = new HashMap<>();

    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<String, Group> groupCache = new HashMap<>();
    private final List<ConversationFragment> shownFragments = new ArrayList<>();
    private OnReceiveUnreadCountChangedListener unreadListener;
    private Conversation.ConversationType[] unreadTypes;
    private OnSendMessageListener sendMessageListener;

    private RongIM() {
    }

    public static void init(Context context) {
        RongContext.init(context);
        synchronized (RongIM.class) {
            if (instance == null) {
                instance = new RongIM();
            }
        }
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                instance.onReceived(message);
                return true;
            }
        });
    }

    /**
     * Null until init has run.
     */
    public static RongIM getInstance() {
        return instance;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
        synchronized (EXTEND_PROVIDERS) {
            EXTEND_PROVIDERS.put(type, providers == null ? new InputProvider.ExtendProvider[0] : providers.clone());
        }
    }

    /**
     * The input extensions registered for the type (empty when none).
     */
    public static InputProvider.ExtendProvider[] getInputExtensionProviders(Conversation.ConversationType type) {
        synchronized (EXTEND_PROVIDERS) {
            InputProvider.ExtendProvider[] providers = EXTEND_PROVIDERS.get(type);
            return providers == null ? new InputProvider.ExtendProvider[0] : providers.clone();
        }
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        final RongIMClient.ConnectCallback appCallback = callback;
        return RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (appCallback != null) {
                    appCallback.onTokenIncorrect();
                }
            }

            @Override
            public void onSuccess(String userId) {
                if (appCallback != null) {
                    appCallback.onSuccess(userId);
                }
                if (instance != null) {
                    instance.notifyUnreadCount();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (appCallback != null) {
                    appCallback.onError(errorCode);
                }
            }
        });
    }

    /**
     * The connected client, or null while not connected.
     */
    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void disconnect() {
        RongIMClient client = RongIMClient.getInstance();
        if (client != null) {
            client.disconnect();
        }
    }

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        synchronized (this) {
            unreadListener = listener;
            unreadTypes = types;
        }
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
        refreshShownFragments();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groupCache.put(group.getId(), group);
        }
        refreshShownFragments();
    }

    /**
     * From the cache, else from the app's provider (kept when caching is on); null when neither knows the user.
     */
    public UserInfo getUserInfo(String userId) {
        synchronized (this) {
            UserInfo cached = userCache.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        UserInfo userInfo = userInfoProvider == null || userId == null ? null : userInfoProvider.getUserInfo(userId);
        if (userInfo != null && cacheUserInfo) {
            synchronized (this) {
                userCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /**
     * From the cache, else from the app's provider (kept when caching is on); null when neither knows the group.
     */
    public Group getGroupInfo(String groupId) {
        synchronized (this) {
            Group cached = groupCache.get(groupId);
            if (cached != null) {
                return cached;
            }
        }
        Group group = groupInfoProvider == null || groupId == null ? null : groupInfoProvider.getGroupInfo(groupId);
        if (group != null && cacheGroupInfo) {
            synchronized (this) {
                groupCache.put(groupId, group);
            }
        }
        return group;
    }

    /**
     * Reports true to the callback when the conversation had messages, false when it had none; NOT_CONNECTED while
     * not connected.
     */
    public void clearMessages(Conversation.ConversationType type, String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient client = RongIMClient.getInstance();
        if (client == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                    }
                }
            });
            return;
        }
        final boolean cleared = client.clearMessages(type, targetId);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(cleared);
                }
                notifyUnreadCount();
                refreshShownFragments();
            }
        });
    }

    /**
     * The unread total over every conversation, or NOT_CONNECTED while not connected.
     */
    public void getTotalUnreadCount(final RongIMClient.ResultCallback<Integer> callback) {
        final RongIMClient client = RongIMClient.getInstance();
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (client == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
                } else {
                    callback.onSuccess(client.getTotalUnreadCount());
                }
            }
        });
    }

    /**
     * Sends what a conversation screen produced (typed text, picked image or place) through the app's send listener,
     * then refreshes the screens showing the conversation.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        RongIMClient client = RongIMClient.getInstance();
        Message message = Message.obtain(targetId, type, content);
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        if (client == null) {
            if (listener != null) {
                listener.onSent(message, RongIMClient.ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        final Message[] stored = {message};
        client.sendMessage(message.getConversationType(), message.getTargetId(), message.getContent(), "", "",
                new RongIMClient.SendMessageCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer messageId) {
                        if (listener != null) {
                            listener.onSent(stored[0], null);
                        }
                        refreshShownFragments();
                    }

                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                        if (listener != null) {
                            listener.onSent(stored[0], errorCode);
                        }
                    }
                }, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        stored[0] = message;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Called by ConversationFragment while it is on screen: its conversation is kept read and it is refreshed on
     * every change.
     */
    public void onConversationShown(ConversationFragment fragment) {
        synchronized (this) {
            if (!shownFragments.contains(fragment)) {
                shownFragments.add(fragment);
            }
        }
        RongIMClient client = RongIMClient.getInstance();
        if (client != null && fragment.getConversationType() != null
                && client.clearMessagesUnreadStatus(fragment.getConversationType(), fragment.getTargetId())) {
            notifyUnreadCount();
        }
    }

    public void onConversationHidden(ConversationFragment fragment) {
        synchronized (this) {
            shownFragments.remove(fragment);
        }
    }

    private void onReceived(Message message) {
        RongIMClient client = RongIMClient.getInstance();
        for (ConversationFragment fragment : shownFragments()) {
            if (message.getConversationType() == fragment.getConversationType()
                    && message.getTargetId() != null && message.getTargetId().equals(fragment.getTargetId())) {
                if (client != null) {
                    client.clearMessagesUnreadStatus(message.getConversationType(), message.getTargetId());
                }
                fragment.refresh();
            }
        }
        notifyUnreadCount();
    }

    private void notifyUnreadCount() {
        OnReceiveUnreadCountChangedListener listener;
        Conversation.ConversationType[] types;
        synchronized (this) {
            listener = unreadListener;
            types = unreadTypes;
        }
        RongIMClient client = RongIMClient.getInstance();
        if (listener != null && client != null) {
            listener.onMessageIncreased(client.getTotalUnreadCount(types));
        }
    }

    private void refreshShownFragments() {
        post(new Runnable() {
            @Override
            public void run() {
                for (ConversationFragment fragment : shownFragments()) {
                    fragment.refresh();
                }
            }
        });
    }

    private synchronized List<ConversationFragment> shownFragments() {
        return new ArrayList<>(shownFragments);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
