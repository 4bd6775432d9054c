/*
 * Channel plugin for the TurboAgent SDK. activate initializes it with appId, appName and a channel
 * read through BstConfig.getPromotionId. It sets isInit once that call returns without throwing.
 * Register, role and successful pay events are forwarded only after that, and init and login
 * reports do nothing.
 */
package com.norriria.usrcck.plugin.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.norriria.proxy.ProxyRole;
import com.norriria.usrcck.plugin.BasePlugin;
import com.norriria.usrcck.plugin.SDKParams;
import com.norriria.usrcck.units.BstConfig;
import com.norriria.usrcck.units.BstLog;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

public class Kuaishou extends BasePlugin{
    public Kuaishou(SDKParams sdkParams) {
        super(sdkParams);
    }

    @Override
    public void init(Application application) {

    }

    @Override
    public void activate(Activity activity) {
        super.activate(activity);
        try {
            BstLog.e(TAG,"kwaiInit init");
            // A missing SDK class makes Class.forName throw, and the catch below logs it.
            Class clazz = Class.forName("com.kwai.monitor.log.TurboAgent");
            if(clazz == null) return;
            String channel = BstConfig.getPromotionId(activity);
            boolean enableDebug = BstLog.getDebugMode();//debug包打开日志
            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(activity)
                            .setAppId(sdkParams.appId) //快手为应用申请的AppId
                            .setAppName(sdkParams.appName) //申请的应用名
                            .setAppChannel(channel)
                            .setEnableDebug(enableDebug) //如果是true，则可以看到我们的打印，上线需要改为false
                            .build()
            );
            // Set only after TurboAgent.init returns, so an init exception leaves every report
            // disabled.
            isInit = true;
            BstLog.e(TAG,"kwaiInit init success appId:"+sdkParams.appId +" -- appName:"+sdkParams.appName +" -- channel:"+channel +" -- enableDebug:"+enableDebug);
        } catch (Exception e) {
            BstLog.e(TAG, "kwai init error", e);
        }
    }

    @Override
    public void registerReport(String uid, String promotionId) {
        try{
            if(isInit) {
                TurboAgent.onRegister();
            }else{
                BstLog.e(TAG,"The registerReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"kwaiRegist error", e);
        }
    }

    @Override
    public void loginReport(String uid) {

    }

    @Override
    public void roleInfoReport(ProxyRole role) {
        try{
            if(isInit) {
                String evenName = role.getEventname();
                BstLog.e(TAG,"upRoleInfo evenName:" + evenName);
                // Event names containing 创 or 建, or exactly "2", count as role creation and send
                // the role id. Any other name sends a level upgrade, and a non-numeric level makes
                // parseInt throw, which the catch logs. A null event name also ends in that catch.
                if (evenName.contains("创") || evenName.contains("建") || TextUtils.equals(evenName, "2")) {
                    TurboAgent.onGameCreateRole(role.getRoleid());
                } else {
                    TurboAgent.onGameUpgradeRole(Integer.parseInt(role.getRolelevel()));
                }
            }else{
                BstLog.e(TAG,"The roleInfoReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"upRoleInfo error", e);
        }
    }

    @Override
    public void payReport(boolean isSuccess, String roleId, String goodsID, String goodsName, String goodsDesc, double amount, String orderId, String promotionId) {
        try{
            if(isInit) {
                BstLog.e(TAG,"kwaiPay amount:" + amount +" isSuccess:"+isSuccess);
                // Failed payments are logged but not reported.
                if(!isSuccess) return;
                BstLog.e(TAG,"kwaiPay amount:" + amount);
                // The amount is passed as a double without rounding, after any percent scaling in
                // PluginManager.
                TurboAgent.onPay(amount);
            }else{
                BstLog.e(TAG,"The payReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"kwaiPay error", e);
        }
    }
}
