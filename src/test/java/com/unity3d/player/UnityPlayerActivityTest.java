/*
 * Checks the app's wiring from its manifest under Robolectric: the application class is QuickSDK's
 * ChannelApplication, Kuaishou is the plugin PluginManager picks, and starting UnityPlayerActivity
 * sets UnityPlayer.currentActivity and QuickSDK's ActivityAdapter tag.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norriria.usrcck.plugin.PluginManager;
import com.quicksdk.apiadapter.guai77.ActivityAdapter;
import com.quicksdk.apiadapter.guai77.ChannelApplication;
import com.talsano.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void startsTheChannelThroughQuickSDK() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ChannelApplication);
        assertEquals("Kuaishou", PluginManager.getInstance().getTag());

        UnityPlayerActivity activity = UnityHost.start();
        assertEquals(activity, UnityPlayer.currentActivity);
        assertEquals("channel.guai77", ActivityAdapter.tag);
        // getResId must resolve a resource by its name and type to the app's own R id.
        assertEquals(R.string.app_name, ActivityAdapter.getResId("app_name", "string"));
    }
}
