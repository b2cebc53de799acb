// Stand-in for the GeTui push SDK (com.igexin.sdk): an in-process push channel. initialize hands the app a client id,
// and pushPayload hands it a payload, both as the broadcasts its receivers listen for (action
// "com.igexin.sdk.action.<package name>", extra "action" 10002 with "clientid", or 10001 with "payload" bytes).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {
    public static final String ACTION_PREFIX = "com.igexin.sdk.action.";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the channel for the app and broadcasts its client id (one per process, kept across calls).
     */
    public void initialize(Context context) {
        String cid;
        synchronized (this) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
            }
            cid = clientId;
        }
        Intent intent = newBroadcast();
        intent.putExtra("action", GET_CLIENTID);
        intent.putExtra("clientid", cid);
        send(intent);
    }

    /**
     * Plays the push server: broadcasts the payload to the app. False (nothing sent) before initialize.
     */
    public boolean pushPayload(byte[] payload) {
        Intent intent = newBroadcast();
        if (intent == null) {
            return false;
        }
        intent.putExtra("action", GET_MSG_DATA);
        intent.putExtra("payload", payload);
        intent.putExtra("taskid", UUID.randomUUID().toString());
        send(intent);
        return true;
    }

    /**
     * The same as pushPayload with the text's UTF-8 bytes.
     */
    public boolean pushPayload(String payload) {
        return pushPayload(payload.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Intent newBroadcast() {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(ACTION_PREFIX + context.getPackageName());
        intent.setPackage(context.getPackageName());
        return intent;
    }

    private void send(Intent intent) {
        Context target;
        synchronized (this) {
            target = context;
        }
        target.sendBroadcast(intent);
    }
}
