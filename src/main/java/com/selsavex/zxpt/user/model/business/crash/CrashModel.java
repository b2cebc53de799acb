/*
 * Carries one crash record (a uid, the crash log text, thread details, a time and a tag), each
 * field set through its own setter.
 */
package com.selsavex.zxpt.user.model.business.crash;

import com.selsavex.zxpt.user.model.Clearable;

public class CrashModel implements Clearable {
    private int mUid;
    private String mCrashLog;
    private String mThreadDetails;
    private long mTime;
    private String mTag;

    public void setUid(int uid) {
        mUid = uid;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setCrashLog(String crashLog) {
        mCrashLog = crashLog;
    }

    public void setThreadDetails(String threadDetails) {
        mThreadDetails = threadDetails;
    }

    /**
     * Clearable is met with an empty body, so clearing leaves every field as it was.
     */
    @Override
    public void clear() {

    }

    @Override
    public String toString() {
        // Builds a debug string from uid, log, thread details and time; the tag is not included.
        return "CrashModel{" +
                "mUid=" + mUid +
                ", mCrashLog='" + mCrashLog + '\'' +
                ", mThreadDetails='" + mThreadDetails + '\'' +
                ", mTime=" + mTime +
                '}';
    }
}
