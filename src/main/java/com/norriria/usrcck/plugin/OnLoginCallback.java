/*
 * One answer to a plugin login: whether it succeeded, an auth code and a message.
 */
package com.norriria.usrcck.plugin;

public interface OnLoginCallback {
    void onLoginResult(boolean isSuccess, String authCode, String msg);
}
