// Stand-in for the QuickSDK framework's Sdk (QuickSDK is not rebuilt): it loads the app's QuickSDK
// settings, finds the channel's adapters by the configured channel name and hands them the game's
// lifecycle, init and exit; it also asks the player to agree to the privacy policy.
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final Sdk instance = new Sdk();
    IActivityAdapter activityAdapter;
    ISdkAdapter sdkAdapter;
    IUserAdapter userAdapter;
    IPayAdapter payAdapter;

    public static Sdk getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        AppConfig.getInstance().load(activity);
        activityAdapter = (IActivityAdapter) channelAdapter("ActivityAdapter");
        activityAdapter.onApplicationInit(activity.getApplicationContext());
        sdkAdapter = (ISdkAdapter) channelAdapter("SdkAdapter");
        userAdapter = (IUserAdapter) channelAdapter("UserAdapter");
        payAdapter = (IPayAdapter) channelAdapter("PayAdapter");
        activityAdapter.onCreate(activity);
    }

    private static Object channelAdapter(String name) {
        String className = "com.quicksdk.apiadapter."
                + AppConfig.getInstance().getConfigValue("quicksdk_channel_name") + "." + name;
        try {
            return Class.forName(className).getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no channel adapter " + className, e);
        }
    }

    public void onStart(Activity activity) {
        activityAdapter.onStart(activity);
    }

    public void onRestart(Activity activity) {
        activityAdapter.onRestart(activity);
    }

    public void onResume(Activity activity) {
        activityAdapter.onResume(activity);
    }

    public void onPause(Activity activity) {
        activityAdapter.onPause(activity);
    }

    public void onStop(Activity activity) {
        activityAdapter.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        activityAdapter.onDestroy(activity);
    }

    /**
     * This stub ignores productCode and productKey and only passes the activity to the channel's
     * SdkAdapter.init, whereas the real QuickSDK init takes them as the game's product code and
     * key.
     */
    public void init(Activity activity, String productCode, String productKey) {
        sdkAdapter.init(activity);
    }

    public void exit(Activity activity) {
        sdkAdapter.exit(activity);
    }

    public void showPrivace(Activity activity, final BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意用户协议与隐私政策后开始游戏")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onSuccess();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFailed();
                    }
                }).show();
    }
}
