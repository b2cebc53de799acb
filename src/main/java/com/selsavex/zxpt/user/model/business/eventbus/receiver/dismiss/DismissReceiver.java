/*
 * EventBus subscriber that turns each DismissEvent into one onDismiss call on its listener,
 * delivered on the main thread.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.dismiss;

import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DismissReceiver implements EventReceiver {
    /**
     * Null until setListener runs; a DismissEvent arriving before then is silently ignored.
     */
    private DismissListener listener;

    public interface DismissListener {
        void onDismiss();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * The event object is not read; only its type matters for delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissEvent event) {
        if (listener == null) {
            return;
        }
        listener.onDismiss();
    }
}
