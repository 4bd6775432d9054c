/*
 * Checks two SDKUtility helpers over a game started by UnityHost: the dialog asking the player to
 * free disk space and copying text to the clipboard.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilityTest {

    @Test
    public void diskFullDialogBelowTheNeedPlusHeadroom() {
        UnityHost.start();
        // 100 MB free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100 * 256, 100 * 256, 100 * 256);
        // 50 needed against 100 free raises no dialog.
        SDKUtility.CheckGameDiskFull(50);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With 974 needed the shortfall is 874 MB, about 0.85GB, yet the dialog asks for 0.90GB,
        // so a margin is added above the need.
        SDKUtility.CheckGameDiskFull(974);
        assertEquals("磁盘空间不足,为了您的游戏体验，请至少清理0.90GB磁盘空间",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void copyTextToClipboard() {
        UnityPlayerActivity activity = UnityHost.start();
        // The text must land as the primary clip of the system clipboard.
        SDKUtility.CopyTextToClipboard("player-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("player-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
