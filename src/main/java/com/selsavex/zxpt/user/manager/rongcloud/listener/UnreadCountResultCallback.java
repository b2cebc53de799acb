/*
 * Writes the unread total RongIM returns to the account preferences; a failed query leaves the
 * stored value as it was.
 */
package com.selsavex.zxpt.user.manager.rongcloud.listener;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;

import io.rong.imlib.RongIMClient;

/**
 * The answer to RongCloudManager.refreshTotalUnreadCount: stored like UnreadCountListener does.
 */
public class UnreadCountResultCallback extends RongIMClient.ResultCallback<Integer> {

    @Override
    public void onSuccess(Integer count) {
        // A null count is stored as 0, since unboxing null would throw.
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_CLOUD_UNREAD_COUNT, count == null ? 0 : count);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
