/*
 * Event-bus subscriber that turns every NotifyEvent into a no-argument callback on the main
 * thread, ignoring what the event carries.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.callback;

import com.selsavex.zxpt.user.model.business.eventbus.notify.NotifyEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallbackReceiver implements EventReceiver {

    public interface Callback {
        void perform();
    }

    /**
     * Stays null until setListener is called, and while it is null each incoming event is dropped.
     */
    private Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyEvent event) {
        if (listener != null)
            listener.perform();
    }
    
}
