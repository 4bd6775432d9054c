// Stand-in for ByteDance's conversion SDK lifecycle callback (the ad service is not rebuilt).
package com.bytedance.ads.convert.callback;

public interface BDConvertLifecycleCallback {
    void onInitSuccess();

    void onInitFailure(int code, Throwable throwable);

    void onEventSendSuccess(String eventName, String requestId);

    void onEventSendFailure(String eventName, int code, String requestId, Throwable throwable);

    void onOtherError(int code, Throwable throwable);
}
