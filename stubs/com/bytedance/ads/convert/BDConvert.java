// Stand-in for ByteDance's conversion SDK (the ad service is not rebuilt): init logs what it was
// given under the tag "BDConvert" and reports success to the config's lifecycle callback.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

public enum BDConvert {
    INSTANCE;

    public void init(Context context, BDConvertConfig config, Activity activity) {
        Log.i("BDConvert", "init " + activity.getClass().getName());
        if (config.getLifecycleCallback() != null) {
            config.getLifecycleCallback().onInitSuccess();
        }
    }
}
