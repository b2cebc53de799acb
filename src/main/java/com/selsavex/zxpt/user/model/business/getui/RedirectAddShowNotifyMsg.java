/*
 * Designer-recommendation push message that looks up a question name before anything is shown.
 * Both delivery and a dialog tap call requestQName, which registers a QNameReceiver on the event
 * bus and starts a service for the qId taken from the target page. The reply comes back as a
 * QNameEvent through receiverQName, which either opens the dialog or wakes the message queue.
 * Tapping the system notification opens the decoration-need screen instead.
 */
package com.selsavex.zxpt.user.model.business.getui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.JsonUtils;
import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.push.queue.NotifyMsgQueue;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.model.business.eventbus.event.qname.QNameEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.notify.QNameReceiver;
import com.selsavex.zxpt.user.ui.dialog.notify.DesignerSuggestDialog;

import org.json.JSONObject;

/**
 * 设计狮推荐通知
 */
public class RedirectAddShowNotifyMsg extends SampleNotifyMsg implements QNameReceiver.Notify3Listener{

    /**
     * Marked transient, so the receiver is kept out of this message's serialized form. The message
     * itself acts as the receiver's listener.
     */
    private transient QNameReceiver mQNameReceiver = new QNameReceiver();

    @Override
    public void afterOnClickNotifyHandle(Object... args) {
        requestQName();
    }

    @Override
    public void deliveryCallback() {//收到消息执行的操作
        //弹框重定向通知
        requestQName();
    }

    private int mQid;
    public int getQid() {
        return mQid;
    }

    private String mQName;
    public String getQName() {
        return mQName;
    }

    private String mRid;
    public String getRid() {
        return mRid;
    }

    @Override
    public BaseDialogFragment getDialogFragment() {
        return DesignerSuggestDialog.getInstance(this);
    }

    @Override
    public void notifyClickReceiverCallback(Context context) {
        RequestLauncher.logWithFooter("通知推送", "notify_type:" + getNotifyType());
        //打开设计需求页面
        ActivityNavigator.getInstance().openDecorationNeed(context);
    }

    private void requestQName() {
        JSONObject object = JsonUtils.parse(getTargetPage());
        mQid = JsonUtils.getInt(object, "qId");
        // Registration happens before the service starts, so a reply posted at any point
        // afterwards already has a subscriber.
        EventBusHelper.register(mQNameReceiver);
        mQNameReceiver.setNotify3Listener(this);
        Intent intent = RequestIntents.forNotifyQuestion(mQid);
        UserApplication.getInstance().startService(intent);
    }

    @Override
    public void receiverQName(QNameEvent event) {
        // Unregistering first stops later QNameEvents from reaching this message again.
        EventBusHelper.unregister(mQNameReceiver);
        // Without a rid or a name no dialog opens. The queue is woken here so the next message can
        // go ahead.
        if(TextUtils.isEmpty(event.getRid()) || TextUtils.isEmpty(event.getQName())){
            NotifyMsgQueue.getInstance().wakeUp();
            return;
        }
        mRid = event.getRid();
        mQName = event.getQName();
            ActivityNavigator.getInstance().openGetuiDialog(UserApplication.getInstance(), this);
    }
}
