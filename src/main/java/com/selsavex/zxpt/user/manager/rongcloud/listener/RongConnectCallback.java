package com.selsavex.zxpt.user.manager.rongcloud.listener;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;

import io.rong.imlib.RongIMClient;

/**
 * The result of RongCloudManager.connect: the IM user id is stored, the unread total refreshed
 * and the contacts synced; a rejected token is dropped and a new one requested.
 */
public class RongConnectCallback extends RongIMClient.ConnectCallback {

    @Override
    public void onTokenIncorrect() {
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_CLOUD_TOKEN, "");
        RongCloudManager.getInstance().connect();
    }

    @Override
    public void onSuccess(String userId) {
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_USER_ID, userId);
        RongCloudManager.getInstance().refreshTotalUnreadCount();
        // The contacts (rong-cloud/groups) fill the friend tables the info providers read.
        if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
            UserApplication.getInstance().startService(RequestIntents.forContactsSync());
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtils.e("RongConnectCallback", "connect failed: " + errorCode);
    }
}
