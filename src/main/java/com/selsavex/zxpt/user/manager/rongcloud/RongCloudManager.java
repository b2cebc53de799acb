/*
 * Wraps the RongCloud IM SDK behind one lazily created singleton. init registers providers, input
 * extensions and listeners in the allowed processes, and connect either opens a session with the
 * stored token or starts a token request. Most other calls go through RongIM.getInstance() and log
 * any Exception or Error instead of throwing, returning a neutral value such as 0 or false.
 * connect reads the token from AccountPreferences and the login flag from PreferenceManager. The
 * only mutable field is a location callback, exposed through a setter and a getter.
 */
package com.selsavex.zxpt.user.manager.rongcloud;

import android.content.Context;
import android.text.TextUtils;

import com.selsavex.utils.LogUtils;
import com.selsavex.utils.ProcessUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.listener.ConversationBehaviorHandler;
import com.selsavex.zxpt.user.manager.rongcloud.listener.RongConnectCallback;
import com.selsavex.zxpt.user.manager.rongcloud.listener.RongGroupInfoProvider;
import com.selsavex.zxpt.user.manager.rongcloud.listener.RongLocationProvider;
import com.selsavex.zxpt.user.manager.rongcloud.listener.RongUserInfoProvider;
import com.selsavex.zxpt.user.manager.rongcloud.listener.SendMessageListener;
import com.selsavex.zxpt.user.manager.rongcloud.listener.UnreadCountListener;
import com.selsavex.zxpt.user.manager.rongcloud.listener.UnreadCountResultCallback;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.LocationInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 融云管理类
 */
public final class RongCloudManager {
    private static RongCloudManager instance;
    /**
     * Holds the last callback passed to setLocationCallback, and is null until then.
     */
    private RongIM.LocationProvider.LocationCallback locationCallback;

    private RongCloudManager() {
    }

    public static RongCloudManager getInstance() {
        synchronized (RongCloudManager.class) {
            if (instance == null) {
                instance = new RongCloudManager();
            }
        }

        return instance;
    }

    public void init(Context context) {
        try{
            // Returns early unless the current process has one of the two listed names, so every
            // other process of the app skips SDK setup entirely.
            if (!"com.selsavex.boruosen.user".equals(ProcessUtils.getProcessName())
                    && !"io.rong.push".equals(ProcessUtils.getProcessName())) {
                return;
            }

            //融云
            RongIM.init(context);
            RongIM.setUserInfoProvider(new RongUserInfoProvider(), true);
            RongIM.setGroupInfoProvider(new RongGroupInfoProvider(), true);
            RongIM.setLocationProvider(new RongLocationProvider());
            // One array of image, camera and location providers is installed for both private and
            // group conversations, so the two share the same extension set.
            InputProvider.ExtendProvider[] extendProviders = {
                new ImageInputProvider(RongContext.getInstance()),//图片
                new CameraInputProvider(RongContext.getInstance()),//相机
                new LocationInputProvider(RongContext.getInstance())//位置
            };
            RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, extendProviders);
            RongIM.resetInputExtensionProvider(Conversation.ConversationType.GROUP, extendProviders);

            // The unread-count, send-message and conversation-behavior listeners are attached only
            // when RongIM.getInstance() returns an object.
            if(RongIM.getInstance() != null) {
                //添加未读消息变化监听器
                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new UnreadCountListener(), Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
                RongIM.getInstance().setSendMessageListener(new SendMessageListener());
                RongIM.setConversationBehaviorListener(new ConversationBehaviorHandler());
            }
        } catch (Exception | Error e) {
            // Any Exception or Error during setup is printed and swallowed, so init never throws
            // and setup can stop part way through.
            e.printStackTrace();
        }
    }

    public void setLocationCallback(RongIM.LocationProvider.LocationCallback callback) {
        locationCallback = callback;
    }

    public void refreshGroupInfo(Group group) {
        try {
            RongIM.getInstance().refreshGroupInfoCache(group);
        } catch (Exception e) {
            LogUtils.logError(e);
        } catch (Error e) {
            LogUtils.logError(e);
        }
    }

    public void refreshUserInfo(UserInfo userInfo) {
        try {
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } catch (Exception e) {
            LogUtils.logError(e);
        } catch (Error e) {
            LogUtils.logError(e);
        }
    }

    public void clearMessages(String targetId) {
        // Always targets a PRIVATE conversation. Unlike the other SDK calls in this class, it has
        // no try/catch, so an exception from RongIM reaches the caller.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleClearSuccess((Boolean) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            private void handleClearSuccess(Boolean aBoolean) {
            }
        });
    }

    /**
     * 与他人聊天的未读消息
     */
    public int getPrivateUnreadCount(String targetId) {
        return getUnreadCount(Conversation.ConversationType.PRIVATE, targetId);
    }

    /**
     * Returns 0 both when the client is null and when the SDK throws, so 0 does not distinguish
     * "no unread messages" from a failed query.
     */
    private int getUnreadCount(Conversation.ConversationType conversationType, String targetId) {
        int count = 0;
        try {
            if (RongIM.getInstance().getRongIMClient() != null) {
                count = RongIM.getInstance().getRongIMClient().getUnreadCount(conversationType, targetId);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        } catch (Error e) {
            LogUtils.logError(e);
        }

        return count;
    }

    public void connect() {
        // getString returns "" for a missing or non-String token, so both cases take the
        // token-request branch and no connection is attempted on this call. With a token,
        // RongConnectCallback receives the outcome.
        String token = AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN);
        if (TextUtils.isEmpty(token)) {
            startRongService();
        } else {
            RongIM.connect(token, new RongConnectCallback());
        }
    }

    /**
     * 我的群中消息未读数
     */
    public int getGroupUnreadCount(String targetId) {
        return getUnreadCount(Conversation.ConversationType.GROUP, targetId);
    }

    private void startRongService() {
        // Logged-in users get a chat-token request and everyone else a guest-token request. The
        // flag comes from PreferenceManager, not AccountPreferences.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            UserApplication.getInstance().startService(RequestIntents.forChatToken());
        } else {
            UserApplication.getInstance().startService(RequestIntents.forGuestChatToken());
        }
    }

    /**
     * Reports true as soon as getRongIMClient() returns non-null. Any Exception or Error yields
     * false.
     */
    public boolean isConnected() {
        boolean isConnected = false;

        try {
            if (RongIM.getInstance().getRongIMClient() != null) {
                isConnected = true;
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        } catch (Error e) {
            LogUtils.logError(e);
        }

        return isConnected;
    }

    public void disconnect() {
        try {
            RongIM.getInstance().disconnect();
        } catch (Exception e) {
            LogUtils.logError(e);
        } catch (Error e) {
            LogUtils.logError(e);
        }
    }

    /**
     * The total arrives asynchronously in UnreadCountResultCallback, and this method returns
     * before the count is known.
     */
    public void refreshTotalUnreadCount() {
        try {
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().getTotalUnreadCount(new UnreadCountResultCallback());
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        } catch (Error e) {
            LogUtils.logError(e);
        }
    }

    public RongIM.LocationProvider.LocationCallback getLocationCallback() {
        return locationCallback;
    }
}
