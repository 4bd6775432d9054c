// Stand-in for the QuickSDK framework's InitNotifier (QuickSDK is not rebuilt).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
