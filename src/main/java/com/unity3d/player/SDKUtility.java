/*
 * Static helpers, called with no Android context of their own, that post work to the UI thread of
 * the current Unity activity. One compares free space on the data partition with a requested size
 * plus a margin and shows a one-button alert if space is short. The other places plain text on the
 * system clipboard.
 */
package com.unity3d.player;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public class SDKUtility {
    /**
     * needMB is in megabytes. The method returns at once and the check runs later on the UI
     * thread, so the caller never learns the outcome.
     */
    public static void CheckGameDiskFull(double needMB)
    {

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dataDirectory = Environment.getDataDirectory();
                    StatFs dataStatFs = new StatFs(dataDirectory.getPath());
                    // Integer division truncates, so 1536.9 MB available counts as 1536.
                    long freeSpace = dataStatFs.getAvailableBytes() / 1024 / 1024;
                    // Require 50 MB of headroom beyond the requested size
                    double missMB = needMB + 50;
                    if (freeSpace < missMB) {
                        // The shortfall is shown in GB with two decimals. For example, needMB 974
                        // gives missMB 1024; with 100 MB free, 924 MB are missing, shown as 0.90.
                        String diskSpaceTipsMsg = String.format("磁盘空间不足,为了您的游戏体验，请至少清理%.2fGB磁盘空间", (missMB - freeSpace) / 1024);
                        new AlertDialog.Builder(UnityPlayer.currentActivity)
                                .setTitle("温馨提示")
                                .setMessage(diskSpaceTipsMsg)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    // The listener is empty; clicking the positive button still
                                    // dismisses the dialog, as AlertDialog does by default.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    }
                } catch (Throwable e) {
                    // Any failure, from StatFs or the dialog, is only logged, and nothing reaches
                    // the caller.
                    Log.e("SDKUtility", e.toString());
                }
            }
        });
    }

    public static void CopyTextToClipboard(final String text)
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "playerId" is the clip's label, not its content; the copied content is text.
                ClipData clipData = ClipData.newPlainText("playerId", text);
                clipboardManager.setPrimaryClip(clipData);
            }
        });
    }
}
