/*
 * Process-wide singleton that picks one ad-attribution channel plugin from the "plugin" object in
 * the bst_params.json asset and forwards report, login and lifecycle calls to it. init must run
 * first. Until it has built a plugin, every forwarding method does nothing and login returns
 * false. The same happens when the tag matches no known channel or parsing fails. The plugin is
 * built from SDKParams filled from the same asset, and its init(Application) runs right away.
 */
package com.norriria.usrcck.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.norriria.proxy.ProxyRole;
import com.norriria.usrcck.plugin.channel.Baidu;
import com.norriria.usrcck.plugin.channel.Juliang;
import com.norriria.usrcck.plugin.channel.Kuaishou;
import com.norriria.usrcck.plugin.channel.Xiaoshoubing;
import com.norriria.usrcck.units.BstConfig;
import com.norriria.usrcck.units.BstLog;
import com.norriria.usrcck.util.AssetsUtils;

import org.json.JSONObject;

public class PluginManager {
    private String tag;
    private String promoteId;
    private String allianceId;
    private BasePlugin plugin = null;
    private Context context;

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile PluginManager pluginManager;

    /**
     * The "tag" value from the asset is compared against these strings; "douyinxsb" selects
     * Xiaoshoubing.
     */
    public class Tag {
        public final static String kuaishou = "Kuaishou";
        public final static String juliang = "Juliang";
        public final static String baidu = "Baidu";
        public final static String xiaoshoubing = "douyinxsb";
    }

    public static PluginManager getInstance() {
        if (pluginManager == null) {
            synchronized (PluginManager.class) {
                if (pluginManager == null) {
                    pluginManager = new PluginManager();
                }
            }
        }
        return pluginManager;
    }

    private PluginManager() {

    }

    public void init(Application application) {
        try {
            context = application;
            String paramsStr = AssetsUtils.readAssetsString(application,"bst_params.json");
            // optJSONObject returns null when the asset has no "plugin" key; the next optString
            // then throws, the catch below logs it, and no plugin is set.
            JSONObject params = new JSONObject(paramsStr).optJSONObject("plugin");
            SDKParams sdkParams = new SDKParams();
            tag = params.optString("tag");
            sdkParams.tag = tag;
            sdkParams.appId = params.optString("appId");
            sdkParams.appName = params.optString("appName");
            sdkParams.appKey = params.optString("appKey");
            // promoteId and allianceId are not passed to the plugin; other code can only read them
            // through the getters.
            promoteId = params.optString("promoteId");
            allianceId = params.optString("allianceId");
            BstLog.i("PluginManager", "params :" + paramsStr );

            // optString returns "" rather than null, so the switch does not throw. An unknown tag
            // leaves plugin unchanged, so a later init with an unknown tag keeps the plugin from
            // an earlier call.
            switch(tag){
                case Tag.baidu:
                    plugin = new Baidu(sdkParams);
                    break;
                case Tag.juliang:
                    plugin = new Juliang(sdkParams);
                    break;
                case Tag.kuaishou:
                    plugin = new Kuaishou(sdkParams);
                    break;
                case Tag.xiaoshoubing:
                    plugin = new Xiaoshoubing(sdkParams);
                    break;
            }
            if(plugin != null){
                plugin.init(application);
            }
        }catch (Exception e){
            // Also catches exceptions thrown by the plugin's own init.
            BstLog.e("PluginManager", "init error", e);
        }


    }

    public void activate(Activity activity) {
        if(plugin != null){
            plugin.activate(activity);
        }
    }

    public void registerReport(String uid, String promotionId) {
        if(plugin != null){
            plugin.registerReport(uid, promotionId);
        }
    }

    public void loginReport(String uid) {
        if(plugin != null){
            plugin.loginReport(uid);
        }
    }

    public void roleInfoReport(ProxyRole role) {
        if(plugin != null){
            plugin.roleInfoReport(role);
        }
    }

    public void payReport(boolean isSuccess, String roleId, String goodsID, String goodsName, String goodsDesc, double amount, String orderId, String promotionId) {
        if(plugin != null){
            // When percent is positive the reported amount is scaled by it. With percent 50 and
            // amount 6.0 the plugin receives 3.0; a percent of zero or less passes the amount
            // through unchanged.
            int percent = BstConfig.getIntMeta(context, "bst_percent");
            BstLog.i("PluginManager", "payReport percent："+percent + " -- amount:"+amount);

            if(percent > 0) amount = (amount*percent)/100;
            plugin.payReport(isSuccess, roleId, goodsID, goodsName, goodsDesc, amount, orderId, promotionId);
        }
    }

    public void loginResult(String jsonStr) {
        if(plugin != null) plugin.loginResult(jsonStr);
    }

    public void logout() {
        if(plugin != null) plugin.logout();
    }

    /**
     * Each login call replaces this field, and the wrapper reads it when the result arrives. A
     * result from an earlier login therefore goes to the most recent callback.
     */
    private OnLoginCallback callback;
    public boolean login(OnLoginCallback onLoginCallback) {
        callback = onLoginCallback;
        if(plugin != null){
            plugin.login(new OnLoginCallback() {
                @Override
                public void onLoginResult(boolean isSuccess, String authCode, String msg) {
                    if(callback != null) callback.onLoginResult(isSuccess, authCode, msg);
                }
            });
            // true means the request was handed to the plugin, not that login succeeded.
            return true;
        }
        return false;
    }

    public String getTag() {
        return tag;
    }
    public String getPromoteId() {
        return promoteId;
    }
    public String getAllianceId() {
        return allianceId;
    }

    /**
     * The lifecycle methods below forward only when a plugin exists.
     */
    public void onCreate(Activity activity) {
        if(plugin != null) plugin.onCreate(activity);
    }

    public void onRestart() {
        if(plugin != null) plugin.onRestart();
    }

    public void onStart() {
        if(plugin != null) plugin.onStart();
    }

    public void onPause() {
        if(plugin != null) plugin.onPause();
    }

    public void onResume() {
        if(plugin != null) plugin.onResume();
    }

    public void onStop() {
        if(plugin != null) plugin.onStop();
    }

    public void onDestroy() {
        if(plugin != null) plugin.onDestroy();
    }

}
