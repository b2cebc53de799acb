/*
 * Redirect push message. On delivery it first posts a DismissEvent, then either opens its
 * RedirectNotifyDialog or wakes the message queue, depending on which screen is on top. Tapping
 * the dialog does nothing. Tapping the system notification logs the notify type and opens the
 * decoration-need screen.
 */
package com.selsavex.zxpt.user.model.business.getui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.push.queue.NotifyMsgQueue;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.ui.activity.main.MainActivity;
import com.selsavex.zxpt.user.ui.dialog.notify.RedirectNotifyDialog;

import java.util.List;

public class RedirectNotifyMsg extends SampleNotifyMsg {

    /**
     * Looks only at the top task. Returns false just for MainActivity showing index 2, and true in
     * every other case, including when there is no task.
     */
    private boolean isShowDialog(Context context) {
        ActivityManager manager =  (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(1);
        if (runningTaskInfoList.isEmpty()) {
            //app未打开，弹框
            return true;
        } else {
            ComponentName topComponentName = runningTaskInfoList.get(0).topActivity;
            // For example, MainActivity on index 0 still yields true. Only the exact pairing of
            // MainActivity with index 2 suppresses the dialog.
            if(!topComponentName.getClassName().equals(MainActivity.class.getName())
                    || MainActivity.getCurrentIndex() != 2) {
                //app打开，但当前不是MainActivity中index为2的tab，弹框
                return true;
            }
        }
        return false;
    }

    @Override
    public void afterOnClickNotifyHandle(Object... args) {

    }

    @Override
    public void deliveryCallback() {//收到消息执行的操作
        //弹框重定向通知
        EventBusHelper.post(new DismissEvent());
        if (isShowDialog(UserApplication.getInstance())) {
            ActivityNavigator.getInstance().openGetuiDialog(UserApplication.getInstance(), this);
        } else {
            // no dialog will wake the queue, so the next message goes on now
            NotifyMsgQueue.getInstance().wakeUp();
        }
    }

    @Override
    public BaseDialogFragment getDialogFragment() {
        return RedirectNotifyDialog.getRedirectInstance(this);
    }

    @Override
    public void notifyClickReceiverCallback(Context context) {
        RequestLauncher.logWithFooter("通知推送", "notify_type:" + getNotifyType());
        ActivityNavigator.getInstance().openDecorationNeed(context);
    }
}
