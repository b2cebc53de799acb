/*
 * Receives push broadcasts and branches on the integer action extra. For a payload broadcast it
 * decodes the bytes as UTF-8, lets PushMessageManager parse them into a message model, then
 * executes the message if it passes its own verification or calls its verification error handler
 * otherwise. For a client id broadcast it saves the id in preferences before syncing the bind
 * state.
 */
package com.selsavex.zxpt.user.receiver.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.push.PushMessageManager;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.getui.BaseMsgModel;

import java.io.UnsupportedEncodingException;

/**
 * Gexin
 */
public class PushMsgPayloadReceiver extends BroadcastReceiver {

    String tag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        // Broadcasts without extras are ignored; a missing action key reads as 0 and lands in the
        // default branch.
        if (extras != null) {
            switch (extras.getInt("action")) {
                // payload message data
                case 10001:
                    byte[] payload = extras.getByteArray("payload");
                    String data = null;
                    if (payload != null) {
                        try {
                            data = new String(payload, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        LogUtils.i(tag, "receiver payload = " + data);
                        // A null model from parsing is only logged; no handler runs for that
                        // payload.
                        BaseMsgModel baseMsgModel = PushMessageManager.getInstance().parseMessage(data);

                        if (baseMsgModel != null) {
                            if (baseMsgModel.verifyMsg()) {
                                baseMsgModel.execute();
                            } else {
                                baseMsgModel.verifyError();
                            }
                        } else {
                            LogUtils.e("getui payload msg parse faile", 5);
                        }
                    }
                    break;
                // client id
                case 10002:
                    String cid = extras.getString("clientid");
                    // A missing or empty client id is skipped, so the stored id is never
                    // overwritten with an empty value and no sync is triggered.
                    if (!TextUtils.isEmpty(cid)) {
                        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_GETUI_CLIENT_ID, cid);
                        PushMessageManager.getInstance().syncBindState();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
