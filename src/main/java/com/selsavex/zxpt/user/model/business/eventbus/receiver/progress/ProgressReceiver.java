/*
 * EventBus subscriber that forwards the int value of each ProgressEvent to its listener's
 * onProgress, on the main thread.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.progress;

import com.selsavex.zxpt.user.model.business.eventbus.progress.ProgressEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressReceiver implements EventReceiver {
    /**
     * Events arriving while this is null are dropped, so a listener set later does not see earlier
     * progress values.
     */
    private ProgressListener listener;

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent event) {
        if (listener == null) {
            return;
        }
        // The value goes through unchanged; no range such as 0 to 100 is checked or clamped here.
        listener.onProgress(event.getProgress());
    }
}
