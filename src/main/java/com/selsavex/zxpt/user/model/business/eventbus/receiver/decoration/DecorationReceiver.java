/*
 * EventBus subscriber that turns each DecorationEvent into one call to its listener's
 * onShowDecorationFragment. It receives events only while registered with an EventBus.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.decoration;

import com.selsavex.zxpt.user.model.business.eventbus.decoration.DecorationEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorationReceiver implements EventReceiver {
    /**
     * Null until setListener is called; events that arrive while it is null are dropped, not
     * queued.
     */
    private DecorationListener listener;

    public interface DecorationListener {
        void onShowDecorationFragment();
    }

    public void setListener(DecorationListener listener) {
        this.listener = listener;
    }

    /**
     * ThreadMode.MAIN has EventBus deliver on the Android main thread, so the listener may touch
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DecorationEvent event) {
        if (listener == null) {
            return;
        }
        listener.onShowDecorationFragment();
    }
}
