package com.selsavex.zxpt.user.manager.rongcloud.listener;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;

import io.rong.imkit.RongIM;

/**
 * Stores the unread total of private and group chats, which the main tab badge and the service
 * tab listen for.
 */
public class UnreadCountListener implements RongIM.OnReceiveUnreadCountChangedListener {

    @Override
    public void onMessageIncreased(int count) {
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_CLOUD_UNREAD_COUNT, count);
    }
}
