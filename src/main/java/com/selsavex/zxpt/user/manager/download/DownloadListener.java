package com.selsavex.zxpt.user.manager.download;

/**
 * Receives the changes of the DownloadManager's tasks, on the main thread.
 */
public interface DownloadListener {

    /**
     * Some more bytes arrived (getDownloadedBytes/getTotalBytes).
     */
    void onDownloadProgress(DownloadTask task);

    /**
     * The result is known: DownloadTask.RESULT_SUCCESS or DownloadTask.RESULT_FAILED.
     */
    void onDownloadResult(DownloadTask task);

    /**
     * The task has ended (status DownloadTask.STATUS_FINISHED), after its result.
     */
    void onDownloadFinished(DownloadTask task);
}
