/*
 * Holds one download's URL and target path, set by the caller before enqueue. It also holds the
 * progress, status and result that DownloadManager writes from its worker thread and listeners
 * read on the main thread.
 */
package com.selsavex.zxpt.user.manager.download;

/**
 * One file to download from a URL into a file path, with its progress, status and result.
 */
public class DownloadTask {
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DOWNLOADING = 1;
    /**
     * No status 2 exists: a task goes from WAITING to DOWNLOADING to FINISHED.
     */
    public static final int STATUS_FINISHED = 3;

    public static final int RESULT_NONE = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = -1;

    /**
     * The URL and path are not volatile, so set them before enqueue; handing the task to the
     * executor makes earlier writes visible to the worker.
     */
    private String mUrl;
    private String mFilePath;
    /**
     * Volatile, so the main thread reads the latest values the worker wrote.
     */
    private volatile long mTotalBytes;
    private volatile long mDownloadedBytes;
    private volatile int mStatus = STATUS_WAITING;
    private volatile int mResult = RESULT_NONE;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public long getTotalBytes() {
        return mTotalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        mTotalBytes = totalBytes;
    }

    public long getDownloadedBytes() {
        return mDownloadedBytes;
    }

    /**
     * This setter and those for status and result are package-private, so callers outside the
     * package can only read these values.
     */
    void setDownloadedBytes(long downloadedBytes) {
        mDownloadedBytes = downloadedBytes;
    }

    public int getStatus() {
        return mStatus;
    }

    void setStatus(int status) {
        mStatus = status;
    }

    public int getResult() {
        return mResult;
    }

    void setResult(int result) {
        mResult = result;
    }
}
