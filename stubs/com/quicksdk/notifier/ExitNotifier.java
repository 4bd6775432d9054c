// Stand-in for the QuickSDK framework's ExitNotifier (QuickSDK is not rebuilt).
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
