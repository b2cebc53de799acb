/*
 * Keeps lists of tasks and listeners and runs each enqueued task on one worker thread, so
 * downloads happen one at a time in enqueue order. Each response body is streamed into the task's
 * file, and progress, result and finish callbacks are posted through a main-looper handler. Tasks
 * stay in the list after finishing until removeTask is called.
 */
package com.selsavex.zxpt.user.manager.download;

import android.os.Handler;
import android.os.Looper;

import com.selsavex.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP one after the other on a background thread and reports progress, result
 * and end of each task to its listeners on the main thread.
 */
public final class DownloadManager {
    private static DownloadManager instance;

    /**
     * Copy-on-write lists let the worker and main threads iterate while others add or remove, with
     * no lock.
     */
    private final List<DownloadTask> mTasks = new CopyOnWriteArrayList<>();
    private final List<DownloadListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * With a single thread, a second enqueue waits until the first download has ended.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * True while a task for this URL is queued or running.
     */
    public boolean isDownloading(String url) {
        // Finished tasks stay in mTasks, so the status decides this, not list membership.
        for (DownloadTask task : mTasks) {
            if (task.getUrl() != null && task.getUrl().equals(url)
                    && task.getStatus() != DownloadTask.STATUS_FINISHED) {
                return true;
            }
        }
        return false;
    }

    public void addListener(DownloadListener listener) {
        // Adding the same listener twice keeps one registration, so it is called once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(DownloadListener listener) {
        mListeners.remove(listener);
    }

    public void enqueue(final DownloadTask task) {
        // The task is listed before the executor runs it, so isDownloading is true as soon as
        // enqueue returns.
        mTasks.add(task);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        });
    }

    public void removeTask(DownloadTask task) {
        mTasks.remove(task);
    }

    private void download(DownloadTask task) {
        task.setStatus(DownloadTask.STATUS_DOWNLOADING);
        File file = new File(task.getFilePath());
        HttpURLConnection connection = null;
        boolean ok = false;
        try {
            // The parent folder is created so that FileOutputStream does not fail on a missing
            // directory.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any 2xx counts as success: 404 / 100 is 4, so a 404 is logged and the task fails.
            if (connection.getResponseCode() / 100 == 2) {
                // Without a length header this is -1, total stays 0, and any number of bytes read
                // counts as complete.
                long length = connection.getContentLength();
                if (length > 0) {
                    task.setTotalBytes(length);
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        task.setDownloadedBytes(done);
                        // One progress post is made per read of up to 8192 bytes. Each callback
                        // reads the shared task when it runs, so it may see a later count.
                        post(task, 0);
                    }
                } finally {
                    // Closed in finally so a read error does not leave the file open; the
                    // IOException still reaches the outer catch.
                    out.close();
                    in.close();
                }
                // With 10000 bytes announced and 6000 read before the stream ends, ok is false.
                ok = task.getTotalBytes() <= 0 || task.getDownloadedBytes() >= task.getTotalBytes();
            } else {
                LogUtils.log("download failed: HTTP " + connection.getResponseCode() + " " + task.getUrl());
            }
        } catch (IOException e) {
            LogUtils.log("download failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (!ok) {
            // A partial or failed file is deleted, so no half-written file stays at the path.
            file.delete();
        }
        // The result post is queued before the finish post on the same handler, so listeners get
        // the result first.
        task.setResult(ok ? DownloadTask.RESULT_SUCCESS : DownloadTask.RESULT_FAILED);
        post(task, 1);
        task.setStatus(DownloadTask.STATUS_FINISHED);
        post(task, 2);
    }

    private void post(final DownloadTask task, final int what) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : mListeners) {
                    // A value of 0 means progress, 1 means result, and any other value means
                    // finished.
                    if (what == 0) {
                        listener.onDownloadProgress(task);
                    } else if (what == 1) {
                        listener.onDownloadResult(task);
                    } else {
                        listener.onDownloadFinished(task);
                    }
                }
            }
        });
    }
}
