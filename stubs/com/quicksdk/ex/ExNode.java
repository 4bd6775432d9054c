// Stand-in for the QuickSDK framework's ExNode (QuickSDK is not rebuilt): where an error arose.
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
