/*
 * Sets itself as UnityPlayer.currentActivity on creation and forwards each lifecycle callback,
 * with itself as the argument, to the Sdk singleton. Each override calls super first, so the
 * platform's own handling is done before the SDK is told of the change.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import com.quicksdk.Sdk;

/**
 * The game's activity: it makes itself Unity's current activity and hands its lifecycle to QuickSDK.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before Sdk's onCreate, so the SDK's creation step runs with this activity
        // already current.
        UnityPlayer.currentActivity = this;
        Sdk.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }
}
