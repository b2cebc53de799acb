/*
 * Base for push messages that routes each one when execute() runs. While the app is in the
 * foreground the message is queued in NotifyMsgQueue to be shown as a dialog; otherwise it is
 * posted as a system notification. Subclasses supply the notification builder, the tap
 * PendingIntent and the deliverer. Every verify hook accepts any input, and compareTo ranks all
 * messages as equal.
 */
package com.selsavex.zxpt.user.model.business.getui;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.selsavex.utils.DeviceUtil;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.manager.activity.ActivityTracker;
import com.selsavex.zxpt.user.manager.push.deliver.NotifyMsgDeliver;
import com.selsavex.zxpt.user.manager.push.queue.NotifyMsgQueue;
import com.selsavex.zxpt.user.manager.notification.NotificationHelper;
import com.selsavex.zxpt.user.model.json.getui.BaseMsgModel;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NotifyMsgModel extends BaseMsgModel implements Comparable<NotifyMsgModel> {

    /**
     * Holds -1 until executeNotify assigns an id. The value is the notification id, and
     * SampleNotifyMsg also uses it as the PendingIntent request code.
     */
    protected int mNotifyId = -1;

    /**
     * Shared by all messages and seeded with the current time cut to an int. incrementAndGet wraps
     * past Integer.MAX_VALUE instead of failing.
     */
    private static final AtomicInteger sNextNotifyId = new AtomicInteger((int) System.currentTimeMillis());

    @Override
    public boolean verifyTypeInt(int type) {
        return true;
    }

    @Override
    public boolean verifyTitleStr(String str) {
        return true;
    }

    @Override
    public boolean verifyMessageStr(String message) {
        return true;
    }

    @Override
    public boolean verifyTargetPageStr(String str) {
        return true;
    }

    @Override
    public void verifyError() {

    }

    @Override
    public void execute() {
        if (isShowDialog())
            executeShowDialog();
        else
            executeNotify();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void executeNotify() {
        // The id has to be set before createPendingIntent, which reads it. An id is still used up
        // when the builder comes back null.
        mNotifyId = sNextNotifyId.incrementAndGet();
        UserApplication application = UserApplication.getInstance();

        PendingIntent pendingIntent = createPendingIntent(application);
        Notification.Builder builder = createNotification(application);
        if (builder == null)
            return;
        builder.setContentIntent(pendingIntent);
        Notification notification;
        // From Lollipop on, the same intent doubles as a high-priority full-screen intent. Before
        // Jelly Bean, getNotification() stands in for build().
        if (DeviceUtil.isAtLeastLollipop()) {
            builder.setFullScreenIntent(pendingIntent, true);
            notification = builder.build();
        } else if (DeviceUtil.isJellyBeanOrLater()) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        NotificationHelper.getInstance().notify(mNotifyId, notification);
    }

    private void executeShowDialog() {
        NotifyMsgQueue queue = NotifyMsgQueue.getInstance();
        if (queue == null || queue.isStopped()) {
            queue = NotifyMsgQueue.getInstance();
            queue.start();
        }
        queue.enqueue(this);
    }

    private boolean isShowDialog() {
        ActivityTracker activityTracker = ActivityTracker.getInstance();
        return activityTracker.isAppForeground();
    }

    @Override
    public int compareTo(NotifyMsgModel another) {
        return 0;
    }

    public abstract Notification.Builder createNotification(Context context);

    public abstract PendingIntent createPendingIntent(Context context);

    public abstract NotifyMsgDeliver getDeliver();

}
