/*
 * Finds the current process's name by matching Process.myPid() against the running app processes
 * that ActivityManager lists.
 */
package cn.thinkingdata.analytics.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class p {

    /**
     * The current process's name, "" when it cannot be found.
     */
    public static String b(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both skip the loop and return "", as
        // does a list with no matching pid.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return "";
    }
}
