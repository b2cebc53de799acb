/*
 * Posts and cancels status-bar notifications through one NotificationManager taken from the
 * application context. createBuilder makes a platform Notification.Builder with a title, text,
 * lights, sound, vibration and auto-cancel, and on Lollipop it also adds visibility, priority and
 * category. createDefaultBuilder makes a compat builder titled with the app name that opens
 * MainActivity and stays after a tap. notify and notifyWithBuilder post a notification under an
 * id, and cancel removes the one with the same id.
 */
package com.selsavex.zxpt.user.manager.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.selsavex.utils.DeviceUtil;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;

public final class NotificationHelper {
    private static NotificationHelper instance;

    public String TAG = this.getClass().getSimpleName();

    private NotificationManager notificationManager;

    private NotificationHelper() {
        notificationManager = (NotificationManager) UserApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The first call creates the helper and fetches the NotificationManager from UserApplication.
     * Later calls skip the lock once an instance exists.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }

        return instance;
    }

    private int getIconResId() {
        return R.mipmap.push;
    }

    /**
     * The request code is the current time cut to an int, so calls made in different milliseconds
     * get separate PendingIntents. Two calls in the same millisecond share one PendingIntent, and
     * FLAG_UPDATE_CURRENT updates it in place.
     */
    private PendingIntent createContentIntent() {
        Intent intent = new Intent(UserApplication.getInstance(), MainActivity.class);
        return PendingIntent.getActivity(UserApplication.getInstance(),
                (int) System.currentTimeMillis(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @TargetApi(21)
    public Notification.Builder applyDefaultPriority(Notification.Builder builder) {
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setCategory(Notification.CATEGORY_MESSAGE);
        return builder;
    }

    /**
     * Returns the builder without posting it; the caller still sets a content intent if it needs
     * one and passes the built notification to notify.
     */
    public Notification.Builder createBuilder(Context context, String title, String text) {
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(getIconResId())
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);

        // Older devices get a notification without visibility, priority or category.
        if (DeviceUtil.isAtLeastLollipop()) {
            applyDefaultPriority(builder);
        }

        return builder;
    }

    public void cancel(int id) {
        notificationManager.cancel(id);
    }

    public void notify(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    /**
     * Builds the notification at call time, so changes made to the builder after this call don't
     * reach the posted notification.
     */
    public void notifyWithBuilder(int id, NotificationCompat.Builder builder) {
        notificationManager.notify(id, builder.build());
    }

    public NotificationCompat.Builder createDefaultBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(UserApplication.getInstance());
        builder.setSmallIcon(R.drawable.ic_notify_lollipop);
        builder.setContentTitle(ResourceUtils.getString(R.string.app_name));
        // Auto-cancel is off, so the notification stays after a tap until cancel is called with
        // its id.
        builder.setAutoCancel(false);
        builder.setContentIntent(createContentIntent());

        return builder;
    }
}
