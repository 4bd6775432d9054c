package com.norriria.usrcck.plugin;

import android.app.Activity;
import android.app.Application;

import com.norriria.proxy.ProxyRole;
import com.norriria.usrcck.units.BstLog;

/**
 * An ad plugin: it reports the player's activation, registration, login, roles and payments to its
 * ad SDK, and only once that SDK is initialised (isInit).
 */
public abstract class BasePlugin {
    protected final String TAG;
    protected SDKParams sdkParams;
    /**
     * Starts false; each plugin sets it once its ad SDK is ready.
     */
    protected boolean isInit = false;

    public BasePlugin(SDKParams sdkParams) {
        this.sdkParams = sdkParams;
        // sdkParams must not be null; tag "Baidu" gives the log tag BstPlugin.Baidu.
        TAG = "BstPlugin." + sdkParams.tag;
    }

    public abstract void init(Application application);

    public void activate(Activity activity) {
        BstLog.i(TAG, "activate");
    }

    public abstract void registerReport(String uid, String promotionId);

    public abstract void loginReport(String uid);

    public abstract void roleInfoReport(ProxyRole role);

    public abstract void payReport(boolean isSuccess, String roleId, String goodsID, String goodsName, String goodsDesc, double amount, String orderId, String promotionId);

    /**
     * A plugin with no login of its own answers at once, so that no caller is left waiting.
     */
    public void login(OnLoginCallback callback) {
        // The answer is false with an empty auth code, given before login returns.
        callback.onLoginResult(false, "", TAG + " has no login");
    }

    public void loginResult(String jsonStr) {
        BstLog.i(TAG, "loginResult " + jsonStr);
    }

    public void logout() {
        BstLog.i(TAG, "logout");
    }

    /**
     * The lifecycle hooks do nothing by default; plugins override the ones they need.
     */
    public void onCreate(Activity activity) {
    }

    public void onRestart() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
