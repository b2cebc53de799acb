/*
 * Passes each QNameEvent from the event bus, on the main thread, to a single Notify3Listener. Both
 * the receiver and its listener type are Serializable.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.notify;

import com.selsavex.zxpt.user.model.business.eventbus.event.qname.QNameEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QNameReceiver implements EventReceiver, Serializable {

    public interface Notify3Listener extends Serializable {
        void receiverQName(QNameEvent event);
    }

    /**
     * Only one listener is kept: a second setNotify3Listener replaces the first, and null makes
     * onEvent do nothing.
     */
    private Notify3Listener mNotify3Listener;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QNameEvent event){
        if (mNotify3Listener != null)
            mNotify3Listener.receiverQName(event);
    }

    public void setNotify3Listener(Notify3Listener listener) {
        this.mNotify3Listener = listener;
    }
    
}
