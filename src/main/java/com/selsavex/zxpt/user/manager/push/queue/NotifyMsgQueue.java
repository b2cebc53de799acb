/*
 * Singleton that owns one priority queue of notify messages and the dispatcher thread that drains
 * it. enqueue may run before start: messages wait in the queue, ordered by NotifyMsgModel's
 * natural ordering, until a dispatcher takes them. resume and wakeUp release a paused dispatcher,
 * and do nothing until one has been started.
 */
package com.selsavex.zxpt.user.manager.push.queue;

import com.selsavex.zxpt.user.model.business.getui.NotifyMsgModel;

import java.util.concurrent.PriorityBlockingQueue;

public final class NotifyMsgQueue {

    private final PriorityBlockingQueue<NotifyMsgModel> queue = new PriorityBlockingQueue<>();


    private NotifyMsgDispatcher dispatcher;

    private NotifyMsgQueue() {
    }

    private static NotifyMsgQueue instance;

    public static NotifyMsgQueue getInstance() {
        if (instance == null) {
            synchronized (NotifyMsgQueue.class) {
                if (instance == null) {
                    instance = new NotifyMsgQueue();
                }
            }
        }
        return instance;
    }

    public void resume(long delayMillis) {
        if (dispatcher != null) {
            dispatcher.resume(delayMillis);
        }
    }

    public void enqueue(NotifyMsgModel model) {
        queue.add(model);
    }

    /**
     * Starts the dispatcher thread of the shared queue, unless one is already running (a second
     * one would show a second dialog at the same time).
     */
    public synchronized void start() {
        if (dispatcher != null && dispatcher.isAlive()) {
            return;
        }
        // A finished dispatcher is replaced by a new thread over the same queue, so messages not
        // yet delivered are kept.
        dispatcher = new NotifyMsgDispatcher(queue);
        dispatcher.start();
    }

    public void wakeUp() {
        resume(0);
    }

    public boolean isStopped() {
        // Also true when no dispatcher exists yet.
        return dispatcher != null ? dispatcher.isStopRequested() : true;
    }


}
