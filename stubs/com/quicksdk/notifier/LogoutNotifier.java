// Stand-in for the QuickSDK framework's LogoutNotifier (QuickSDK is not rebuilt).
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
