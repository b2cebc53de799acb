/*
 * Finds the name of the current process by matching its pid in the running-process list from
 * ActivityManager.
 */
package com.selsavex.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.selsavex.view.ContextHolder;

import java.util.List;

/**
 * 进程信息
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 当前进程名；查不到时为包名（主进程）
     */
    public static String getProcessName() {
        Context context = ContextHolder.getInstance().getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // With no match or no list, the package name is returned, which is the default name of the
        // main process.
        return context.getPackageName();
    }
}
