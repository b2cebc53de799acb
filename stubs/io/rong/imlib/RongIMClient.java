// Stand-in for RongCloud IM (io.rong.imlib): an in-process IM client. It connects with a token, stores the messages
// of each conversation per user, counts unread ones, and takes incoming messages from deliverIncomingMessage, which
// plays the server's part. Results reach the callbacks on the main thread, as the real service does.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        TOKEN_INCORRECT,
        NOT_CONNECTED,
        PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * onSuccess gets the connected user id; an empty token goes to onTokenIncorrect.
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /**
     * onSuccess gets the message id; onError the message id (0 when nothing was stored) and the reason.
     */
    public abstract static class SendMessageCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    /**
     * Told on the main thread of every message that arrives for the connected user; left = messages still queued.
     */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** The "server": every user's conversations, kept for the life of the process. */
    private static final Map<String, Map<String, Box>> STORES = new HashMap<>();
    /** Messages pushed while nobody was connected; handed to the next user who connects. */
    private static final List<Message> OFFLINE = new ArrayList<>();
    private static int lastMessageId;
    private static RongIMClient current;
    private static OnReceiveMessageListener receiveListener;

    private final String userId;
    private final Map<String, Box> conversations;

    private RongIMClient(String userId, Map<String, Box> conversations) {
        this.userId = userId;
        this.conversations = conversations;
    }

    /**
     * The connected client, or null while not connected.
     */
    public static synchronized RongIMClient getInstance() {
        return current;
    }

    /**
     * Connects at once and reports on the main thread. The stand-in trusts any non-empty token; the user id is the
     * token up to its first ':' (the whole token when it has none). Messages queued offline are delivered next.
     */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return null;
        }
        final String userId = token.contains(":") ? token.substring(0, token.indexOf(':')) : token;
        final RongIMClient client;
        final List<Message> queued;
        synchronized (RongIMClient.class) {
            Map<String, Box> store = STORES.get(userId);
            if (store == null) {
                store = new HashMap<>();
                STORES.put(userId, store);
            }
            client = new RongIMClient(userId, store);
            current = client;
            queued = new ArrayList<>(OFFLINE);
            OFFLINE.clear();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        for (int i = 0; i < queued.size(); i++) {
            client.receive(queued.get(i), queued.size() - 1 - i);
        }
        return client;
    }

    /**
     * Starts the stand-in afresh (no connection, no stored or queued messages), e.g. between two runs in one process.
     */
    public static synchronized void reset() {
        STORES.clear();
        OFFLINE.clear();
        current = null;
    }

    public static synchronized void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * Plays the server pushing a message from the other side: it is stored in the connected user's conversation
     * (type, targetId), counted unread and handed to the receive listener on the main thread. For a private
     * conversation targetId is the sender; for a group it is the group id. While nobody is connected the message is
     * queued and delivered at the next connect, and null is returned.
     */
    public static Message deliverIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                                 MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        RongIMClient client;
        synchronized (RongIMClient.class) {
            client = current;
            if (client == null) {
                OFFLINE.add(message);
                return null;
            }
        }
        client.receive(message, 0);
        return message;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void disconnect() {
        synchronized (RongIMClient.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    public int getUnreadCount(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            Box box = conversations.get(key(type, targetId));
            return box == null ? 0 : box.unread;
        }
    }

    public int getTotalUnreadCount(Conversation.ConversationType... types) {
        int total = 0;
        synchronized (RongIMClient.class) {
            for (Box box : conversations.values()) {
                if (types == null || types.length == 0 || contains(types, box.type)) {
                    total += box.unread;
                }
            }
        }
        return total;
    }

    /**
     * The conversation's messages, oldest first (a copy).
     */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            Box box = conversations.get(key(type, targetId));
            return box == null ? new ArrayList<Message>() : new ArrayList<>(box.messages);
        }
    }

    /**
     * Marks the conversation read; true when its unread count changed.
     */
    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            Box box = conversations.get(key(type, targetId));
            if (box == null || box.unread == 0) {
                return false;
            }
            box.unread = 0;
            return true;
        }
    }

    /**
     * Deletes the conversation's messages and its unread count; true when there was anything.
     */
    public boolean clearMessages(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            return conversations.remove(key(type, targetId)) != null;
        }
    }

    /**
     * Stores the message as sent by the connected user, then reports the stored message to resultCallback and its
     * id to sendCallback, on the main thread. A missing type, target or content, or a client that is no longer
     * connected, reports onError to both. pushContent and pushData are only for the other side's notification.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, final SendMessageCallback<Integer> sendCallback,
                            final ResultCallback<Message> resultCallback) {
        final ErrorCode error;
        final Message message = Message.obtain(targetId, type, content);
        synchronized (RongIMClient.class) {
            if (type == null || TextUtils.isEmpty(targetId) || content == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (current != this) {
                error = ErrorCode.NOT_CONNECTED;
            } else {
                error = null;
                message.setMessageId(++lastMessageId);
                message.setSenderUserId(userId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(System.currentTimeMillis());
                box(type, targetId).messages.add(message);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (resultCallback != null) {
                        resultCallback.onError(error);
                    }
                    if (sendCallback != null) {
                        sendCallback.onError(0, error);
                    }
                    return;
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
                if (sendCallback != null) {
                    sendCallback.onSuccess(message.getMessageId());
                }
            }
        });
    }

    private void receive(final Message message, final int left) {
        synchronized (RongIMClient.class) {
            message.setMessageId(++lastMessageId);
            Box box = box(message.getConversationType(), message.getTargetId());
            box.messages.add(message);
            box.unread++;
        }
        post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageListener listener;
                synchronized (RongIMClient.class) {
                    listener = receiveListener;
                }
                if (listener != null) {
                    listener.onReceived(message, left);
                }
            }
        });
    }

    private Box box(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Box box = conversations.get(key);
        if (box == null) {
            box = new Box(type);
            conversations.put(key, box);
        }
        return box;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + "/" + targetId;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class Box {
        final Conversation.ConversationType type;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Box(Conversation.ConversationType type) {
            this.type = type;
        }
    }
}
