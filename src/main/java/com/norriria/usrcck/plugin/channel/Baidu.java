/*
 * Channel plugin that reports register, login and successful purchase events through the
 * BaiduAction SDK. init checks that the SDK class is present and parses appId as a long. It
 * initializes the SDK and sets isInit only when appId is non-zero and appKey is non-empty. Each
 * report method checks isInit and otherwise only logs, and role reports are ignored.
 */
package com.norriria.usrcck.plugin.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.norriria.proxy.ProxyRole;
import com.norriria.usrcck.plugin.BasePlugin;
import com.norriria.usrcck.plugin.SDKParams;
import com.norriria.usrcck.units.BstLog;

import org.json.JSONObject;

public class Baidu extends BasePlugin{

    public Baidu(SDKParams sdkParams) {
        super(sdkParams);
    }

    @Override
    public void init(Application application) {
        try {
            // Class.forName throws ClassNotFoundException when the SDK is absent, which the first
            // catch handles.
            Class clazz = Class.forName("com.baidu.mobads.action.BaiduAction");
            if (clazz == null)
                return;
            BstLog.e(TAG,"initBaiduSDK init");

            // An empty or non-numeric appId makes parseLong throw NumberFormatException; the
            // Throwable catch logs it and isInit stays false.
            long baidu_appId = Long.parseLong(sdkParams.appId);// 推广应用ID
            String baidu_appKey = sdkParams.appKey;
            if(baidu_appId != 0 && !TextUtils.isEmpty(baidu_appKey)){
                try {
                    // A failure to load the native library is only logged, and SDK init continues.
                    System.loadLibrary("msaoaidsec");
                } catch (UnsatisfiedLinkError e) {
                    BstLog.e(TAG, "load OAID so error", e);
                } catch (Exception e) {
                    BstLog.e(TAG, "load OAID so error", e);
                }

                BaiduAction.setPrintLog(BstLog.getDebugMode());
                BaiduAction.init(application, baidu_appId, baidu_appKey);
                BaiduAction.setActivateInterval(application, 7);
                isInit = true;
            }else{
                BstLog.e(TAG,"initBaiduSDK sdk appid and appkey is null");
            }
        } catch (UnsatisfiedLinkError |SecurityException| ClassNotFoundException e) {
            BstLog.e(TAG,"initBaiduSDK init error", e);
        }catch(Throwable e){
            BstLog.e(TAG,"initBaiduSDK init error", e);
        }
    }
    @Override
    public void activate(Activity activity) {
        // The base activate runs first; privacy status is set only when init succeeded.
        super.activate(activity);
        try {
            if(isInit){
                BaiduAction.setPrivacyStatus(1);
            }else{
                BstLog.e(TAG,"The activation event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"initBaiduSDK init error", e);
        }
    }

    @Override
    public void registerReport(String uid, String promotionId) {
        try{
            if(isInit){
                BstLog.e(TAG,"registerReport");
                BaiduAction.logAction("REGISTER");
            }else{
                BstLog.e(TAG,"The registerReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"baiduRegist error", e);
        }
    }

    @Override
    public void loginReport(String uid) {
        try{
            // 登录事件
            if(isInit){
                BstLog.e(TAG,"loginReport");
                BaiduAction.logAction("LOGIN");
            }else{
                BstLog.e(TAG,"The loginReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"baiduLogin error", e);
        }
    }

    @Override
    public void roleInfoReport(ProxyRole role) {

    }

    @Override
    public void payReport(boolean isSuccess, String roleId, String goodsID, String goodsName, String goodsDesc, double amount, String orderId, String promotionId) {
        try{
            if(isInit){
                BstLog.e(TAG,"baiduPay amount:" + amount +" isSuccess:"+isSuccess);
                // Failed payments are logged but not reported.
                if(!isSuccess) return;
                // 用户付费事件，amount 是元为单位，付费产生时调用
                int price = (int) Math.round(amount * 100);
                BstLog.e(TAG,"baiduPay price:" + price);
                JSONObject actonParam = new JSONObject();
                actonParam.put("purchase_money", price);
                BaiduAction.logAction("PURCHASE", actonParam);
            }else{
                BstLog.e(TAG,"The payReport event requires the sdk to be initialized first");
            }
        }catch (Exception e){
            BstLog.e(TAG,"baiduPay error", e);
        }
    }
}
