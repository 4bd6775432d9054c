// Stand-in for ByteDance's conversion SDK reports (the ad service is not rebuilt): each call logs
// what it was given under the tag "BDConvert".
package com.bytedance.ads.convert.event;

import android.util.Log;

public class ConvertReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i("BDConvert", "onEventRegister " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int count, String channel,
                                       String currency, boolean isSuccess, int amount) {
        Log.i("BDConvert", "onEventPurchase " + type + " " + name + " " + id + " " + count + " "
                + channel + " " + currency + " " + isSuccess + " " + amount);
    }
}
