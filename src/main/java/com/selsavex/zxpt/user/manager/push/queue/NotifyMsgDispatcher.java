/*
 * Worker thread that takes messages from the shared queue one at a time and hands each to its own
 * deliver. After a delivery whose shouldPause is true, it blocks in pause until resume is called
 * from another thread.
 */
package com.selsavex.zxpt.user.manager.push.queue;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.manager.push.deliver.NotifyMsgDeliver;
import com.selsavex.zxpt.user.model.business.getui.NotifyMsgModel;

import java.util.concurrent.BlockingQueue;

public class NotifyMsgDispatcher extends Thread {

    private final BlockingQueue<NotifyMsgModel> queue;

    /**
     * Starts true and is cleared when run begins, so isStopRequested reads true for a thread that
     * has not started.
     */
    private boolean stopRequested = true;
    private boolean paused = false;
    private long delayMillis = 0;

    protected NotifyMsgDispatcher(BlockingQueue<NotifyMsgModel> queue) {
        super();
        this.queue = queue;
    }

    protected synchronized void pause() throws InterruptedException {
        LogUtils.i("NotifyMsgDispatcher paused");
        // paused was set before delivering, so a resume that came first is not lost
        while (paused) {
            wait();
        }
    }

    protected synchronized void resume(long delayMillis) {
        paused = false;
        LogUtils.i("NotifyMsgDispatcher notify");
        this.delayMillis = delayMillis;
        notify();
    }

    protected boolean isStopRequested() {
        return stopRequested;
    }

    @Override
    public void run() {
        stopRequested = false;
        while (true) {
            try {
                // delay given on resume, only applied when below 10 seconds
                if (delayMillis > 0 && delayMillis < 10000) {
                    // delayMillis is not reset after the sleep: after resume(3000), every later
                    // message waits 3 s until a resume with 0, as wakeUp sends, clears it.
                    sleep(delayMillis);
                }

                NotifyMsgModel model = queue.take();
                final NotifyMsgDeliver deliver = model.getDeliver();
                // A message with no deliver is taken from the queue and dropped.
                if (deliver != null) {
                    synchronized (this) {
                        paused = deliver.shouldPause();
                    }
                    deliver.deliver(model);
                    if (deliver.shouldPause()) {
                        pause();
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread only when stopRequested is set; otherwise the loop
                // moves on to the next message.
                if (stopRequested) {
                    return;
                }
            }
        }
    }
}
