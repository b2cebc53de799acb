/*
 * Handles a tap on a notification by taking the serialized message out of the intent extra and
 * letting that message run its own click callback with the application instance.
 */
package com.selsavex.zxpt.user.receiver.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;

/**
 * 通知栏点击处理的广播接收器
 */
public class NotifyClickReceiver extends BroadcastReceiver {

    public String tag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        SampleNotifyMsg notifyMsg = (SampleNotifyMsg) intent.getSerializableExtra("intent.extra.NOTIFY_MSG");

        notifyMsg.notifyClickReceiverCallback(UserApplication.getInstance());
    }
}
