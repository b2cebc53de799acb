/*
 * EventBus subscriber that turns each RefreshEvent into one onRefresh call on its listener,
 * delivered on the main thread.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.refresh;

import com.selsavex.zxpt.user.model.business.eventbus.refresh.RefreshEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefreshReceiver implements EventReceiver {
    /**
     * Null until setListener runs, and while null each RefreshEvent is ignored.
     */
    private RefreshListener listener;

    public interface RefreshListener {
        void onRefresh();
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Only the event type matters; RefreshEvent carries no data to read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (listener == null) {
            return;
        }
        listener.onRefresh();
    }
}
