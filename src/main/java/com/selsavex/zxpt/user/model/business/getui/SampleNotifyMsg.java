/*
 * Default push-message behaviour that the other message types extend. It uses the default
 * deliverer, builds a notification from the title and message, and makes a tap PendingIntent that
 * broadcasts to NotifyClickReceiver with this message as an extra. Delivery opens the in-app
 * dialog screen, a dialog tap opens the target page's url in a web view, and a notification tap
 * logs and opens the splash screen carrying this message.
 */
package com.selsavex.zxpt.user.model.business.getui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.utils.JsonUtils;
import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.manager.push.deliver.DeliverFactory;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.notification.NotificationHelper;
import com.selsavex.zxpt.user.manager.push.deliver.NotifyMsgDeliver;
import com.selsavex.zxpt.user.receiver.getui.NotifyClickReceiver;
import com.selsavex.zxpt.user.ui.dialog.notify.SampleNotifyDialog;

public class SampleNotifyMsg extends NotifyMsgModel {

    @Override
    public NotifyMsgDeliver getDeliver() {
        return DeliverFactory.getDefault();
    }

    @Override
    public Notification.Builder createNotification(Context context) {
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        return notificationHelper.createBuilder(context, getNotifyTitle(), getNotifyMessage());
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, NotifyClickReceiver.class);
        // The message itself is placed in the intent, so it has to be a type putExtra accepts,
        // such as Serializable.
        intent.putExtra("intent.extra.NOTIFY_MSG", this);
        // FLAG_CANCEL_CURRENT replaces an earlier intent that used the same request code, so the
        // newest extras win. Android 12+ requires the mutability flag.
        return PendingIntent.getBroadcast(context, mNotifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    //点击弹框执行的操作
    public void afterOnClickNotifyHandle(Object... args) {
        // The url comes from the target-page JSON; when it is missing or empty, nothing opens.
        String url = JsonUtils.getString(JsonUtils.parse(getTargetPage()), "url");
        if (!TextUtils.isEmpty(url))
                ActivityNavigator.getInstance().openWebViewSimple(UserApplication.getInstance(), url);
    }

    //收到消息执行的操作
    public void deliveryCallback() {
        // Opens the dialog unconditionally. The redirect types override this to open it only under
        // conditions.
        ActivityNavigator.getInstance().openGetuiDialog(UserApplication.getInstance(), this);
    }

    //点击消息的跳转
    public void notifyClickReceiverCallback(Context context) {
        RequestLauncher.logWithFooter("通知推送", "notify_type:" + getNotifyType());
        ActivityNavigator.getInstance().openSplashWithMessage(context, 0, this);
    }

    /**
     * Default dialog. Each subclass shown here overrides this to return its own dialog.
     */
    public BaseDialogFragment getDialogFragment() {
        return SampleNotifyDialog.getSampleInstance(this);
    }

}
