package com.norriria.usrcck.units;

/**
 * What the channel SDK and its login and recharge pages report back to the channel adapter.
 */
public interface GCallback {
    /**
     * Bridge calls arrive on the WebView's bridge thread; the close, hide and SdkLogout calls
     * arrive on the UI thread.
     */
    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String user_id);

    void sdk_login_fail(int code, String exception);

    void sdk_logout();

    void sdk_recharge_success(String info);

    void sdk_recharge_fail(int code, String exception);

    void show_sdk_webview();

    void show_sdk_webview_width(int ratio);

    void js_create_order_success_callback(String orderid);

    void close_sdk_rechargewindow();

    void hide_sdk_loginwindow();

    void show_float_view(String isShow);

    void exit_app();

    void relogin();
}
