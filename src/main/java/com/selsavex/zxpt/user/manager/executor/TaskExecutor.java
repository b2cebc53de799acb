/*
 * Runs submitted runnables on one shared cached thread pool, which reuses idle threads and adds
 * new ones on demand, so a queued task never waits behind a slow one.
 */
package com.selsavex.zxpt.user.manager.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static TaskExecutor instance;

    private ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }

        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
