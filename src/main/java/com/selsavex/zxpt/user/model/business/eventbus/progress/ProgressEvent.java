/*
 * Event carrying an int progress value, fixed at construction, that ProgressReceiver forwards to
 * onProgress.
 */
package com.selsavex.zxpt.user.model.business.eventbus.progress;

public class ProgressEvent {
    private int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
