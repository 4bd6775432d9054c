// Stand-in for the QuickSDK framework's IActivityAdapter (QuickSDK is not rebuilt): the channel's
// share of the game activity's lifecycle.
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

public interface IActivityAdapter {
    void onApplicationInit(Context context);

    void onCreate(Activity activity);

    void onWindowFocusChanged(boolean hasFocus);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    ClassLoader getClassLoader();

    Resources getResources();
}
