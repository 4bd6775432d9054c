/*
 * Lifecycle adapter that the host SDK calls at each Activity stage; most callbacks only log under
 * a channel tag, while resume and stop are forwarded to NorriRiaManager. onApplicationInit must
 * run first: it stores the application Context used by getResId and builds the tag that other
 * adapters read, such as PayAdapter's constructor. onDestroy clears the stored Context, so
 * getResId works only between init and destroy. One instance is handed out through a lazily loaded
 * holder class.
 */
package com.quicksdk.apiadapter.guai77;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.norriria.usrcck.NorriRiaManager;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

    /**
     * Empty until onApplicationInit sets it; PayAdapter copies it when constructed, so one built
     * earlier logs with an empty tag.
     */
    public static String tag = "";

    /**
     * Static, so it outlives any one Activity until onDestroy sets it to null.
     */
    private static Context mContext;

    /**
     * Looks up a resource ID by name and type in the app's own package; getIdentifier returns 0
     * when no such resource exists, and a null mContext throws.
     */
    public static int  getResId(String name, String type) {
        return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
    }

    @Override
    public void onApplicationInit(Context context) {
        mContext = context;
        String channelName = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        // The tag is "channel." plus the configured channel name, e.g. channel.foo for the name
        // foo.
        tag = "channel." + channelName;
        Log.i(tag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(tag, "onCreate");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        
    }

    @Override
    public void onStart(Activity activity) {
        Log.i(tag, "onStart");
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(tag, "onPause");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(tag, "onResume");
        // Resume and stop are the only callbacks passed on to NorriRiaManager.
        NorriRiaManager.getInstance().onResume();
    }

    @Override
    public void onStop(Activity activity) {
        Log.i(tag, "onStop");
        NorriRiaManager.getInstance().onStop();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(tag, "onRestart");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(tag, "onDestroy");
        mContext = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(tag, "onNewIntent");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(tag, "onActivityResult");
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void attachBaseContext(Context base) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public ClassLoader getClassLoader() {
        return null;
    }

    @Override
    public Resources getResources() {
        return null;
    }

    /**
     * The holder class is loaded on the first call, giving one lazily created instance without
     * explicit locking.
     */
    public static ActivityAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static ActivityAdapter adapter = new ActivityAdapter();
    }
}
