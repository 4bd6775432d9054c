/*
 * Channel plugin for the bytedance BDConvert SDK. init does nothing; the SDK is configured and
 * started in activate, and isInit is set only by the SDK's onInitSuccess callback. Register
 * reports pass the promotion id. Purchase reports round amount to a whole number and skip failed
 * or non-positive results, and login and role reports are ignored.
 */
package com.norriria.usrcck.plugin.channel;

import android.app.Activity;
import android.app.Application;

import com.norriria.proxy.ProxyRole;
import com.norriria.usrcck.plugin.BasePlugin;
import com.norriria.usrcck.plugin.SDKParams;
import com.norriria.usrcck.units.BstLog;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.event.ConvertReportHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Juliang extends BasePlugin{

    public Juliang(SDKParams sdkParams) {
        super(sdkParams);
    }

    @Override
    public void init(Application application) {

    }
    @Override
    public void activate(Activity activity) {
        // The base activate runs before the SDK setup.
        super.activate(activity);
        try {
            // When a class is absent, Class.forName throws ClassNotFoundException, which the first
            // catch logs.
            Class clazz = Class.forName("com.bytedance.ads.convert.config.BDConvertConfig");
            if (clazz == null)
                return;
            Class clazz1 = Class.forName("com.bytedance.ads.convert.BDConvert");
            if (clazz1 == null)
                return;
            BstLog.e(TAG,"BDConvert start init");
            BDConvertConfig config = new BDConvertConfig();

            config.setEnableLog(BstLog.getDebugMode());//release版本时请将此值设置为false
            // The callbacks only log, except onInitSuccess, which enables reporting.
            config.setLifecycleCallback(new BDConvertLifecycleCallback() {

                @Override
                public void onOtherError(int i, Throwable throwable) {
                    BstLog.e(TAG,"onOtherError: "+i, throwable);
                }

                @Override
                public void onEventSendFailure(String eventName, int i, String requestId, Throwable throwable) {
                    BstLog.e(TAG,"onEventSendFailure: " + eventName + "-" + i + " " + requestId, throwable);
                }

                @Override
                public void onInitFailure(int i, Throwable throwable) {
                    BstLog.e(TAG,"onInitFailure: " + i, throwable);
                }

                @Override
                public void onInitSuccess() {
                    BstLog.e(TAG,"onInitSuccess");
                    // isInit becomes true only here, so reports made before the SDK signals
                    // success are logged and dropped.
                    isInit = true;
                }

                @Override
                public void onEventSendSuccess(String eventName, String requestId) {
                    BstLog.e(TAG,"onEventSendSuccess: " + eventName + "-" + requestId );
                }
            });

            //聚量初始化
            BDConvert.INSTANCE.init(activity, config, activity);
        } catch (ClassNotFoundException e) {
            BstLog.e(TAG, "AppLog init error", e);
        }catch(Exception e){
            BstLog.e(TAG, "AppLog init error", e);
        }
    }

    @Override
    public void registerReport(String uid, String promotionId) {
        try{
            if(isInit) {
                BstLog.e(TAG, "douyin_reg onEventRegister:" + promotionId);
                ConvertReportHelper.onEventRegister(promotionId, true);
            }else{
                BstLog.e(TAG,"The registerReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"douyin_reg error", e);
        }
    }

    @Override
    public void loginReport(String uid) {

    }

    @Override
    public void roleInfoReport(ProxyRole role) {

    }

    @Override
    public void payReport(boolean isSuccess, String roleId, String goodsID, String goodsName, String goodsDesc, double amount, String orderId, String promotionId) {
        try{
            if(isInit) {
                if(!isSuccess) return;
                BstLog.i(TAG,"onPay -- onEventRegister goodsName："+goodsName + " -- amount："+amount);
                // Building from the decimal string avoids binary rounding noise. amount 5.5
                // becomes 6 under HALF_UP and 0.4 becomes 0, and the check below then drops it.
                // amount already carries any percent scaling from PluginManager.
                BigDecimal big = new BigDecimal(""+amount);
                big = big.setScale(0, RoundingMode.HALF_UP);
                int money = big.intValue();
                BstLog.i(TAG,"onPay -- onEventRegister goodsName："+goodsName + " -- money："+money);
                // Purchases that round to zero or less are not reported.
                if (money <= 0) return;
                // goodsName fills both name parameters, the quantity is 1, the currency is "¥",
                // and isSuccess is always true by this point.
                ConvertReportHelper.onEventPurchase(goodsName, goodsName, goodsID, 1, promotionId, "¥", isSuccess, money);
            }else{
                BstLog.e(TAG,"The payReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"douyin_reg error", e);
        }
    }
}
