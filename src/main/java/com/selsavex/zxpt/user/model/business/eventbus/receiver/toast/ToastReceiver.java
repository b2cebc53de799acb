/*
 * Shows the text of each MessageEvent posted on the event bus as a toast, delivered on the main
 * thread because a toast is UI work.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.toast;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.model.business.eventbus.message.MessageEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToastReceiver implements EventReceiver {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        ToastUtils.show(event.getMessage());
    }
    
}
