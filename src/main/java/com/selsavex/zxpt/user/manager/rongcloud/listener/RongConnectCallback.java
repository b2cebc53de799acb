package com.selsavex.zxpt.user.manager.rongcloud.listener;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;

import io.rong.imlib.RongIMClient;

/**
 * The result of RongCloudManager.connect: the IM user id is stored and the unread total
 * refreshed; a rejected token is dropped and a new one requested.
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
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtils.e("RongConnectCallback", "connect failed: " + errorCode);
    }
}
