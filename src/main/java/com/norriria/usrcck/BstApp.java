package com.norriria.usrcck;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.norriria.usrcck.plugin.PluginManager;
import com.norriria.usrcck.units.BstLog;

/**
 * Sets the channel SDK up when the process starts: the ad plugin named in bst_params.json.
 */
public class BstApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The ad SDKs log only in debug builds.
        BstLog.setDebugMode((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Debug mode is set first, so it already holds while the plugins initialise.
        PluginManager.getInstance().init(this);
    }
}
