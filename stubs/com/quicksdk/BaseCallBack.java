// Stand-in for the QuickSDK framework's BaseCallBack (QuickSDK is not rebuilt).
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
