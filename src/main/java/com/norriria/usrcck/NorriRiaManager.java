/*
 * Runs the channel's login and recharge pages in a WebView laid over the game activity, and relays
 * what the pages report to the game's GCallback and to PluginManager's ad reports. init must come
 * first: it stores the activity and callback and reads both page addresses from bst_params.json,
 * and every show, logout and report step relies on that state. showPage opens a page, and the
 * JsBridge methods, called from the page's scripts, close it, resize it or report results. The
 * login bridge records the uid used by later registration reports, and SdkShowRecharge records the
 * role and order read by payment reports.
 */
package com.norriria.usrcck;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.norriria.proxy.ProxyRole;
import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.plugin.PluginManager;
import com.norriria.usrcck.units.BstLog;
import com.norriria.usrcck.units.GCallback;
import com.norriria.usrcck.util.AssetsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel SDK's core: it shows the channel's login and recharge pages in a WebView over the
 * game, hears them back through a JavaScript bridge and reports to the ad plugin.
 */
public class NorriRiaManager {
    private static final String TAG = "NorriRiaManager";
    /**
     * The name under which the pages reach the bridge.
     */
    public static final String JS_BRIDGE = "NorriRiaSDK";

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile NorriRiaManager instance;

    /**
     * Set by init. Every page and logout step runs on this activity's UI thread, so nothing here
     * works before init.
     */
    private Activity activity;
    private GCallback callback;
    private String loginUrl;
    private String rechargeUrl;
    /**
     * The one page on screen, or null. closePage removes and destroys it before any new page
     * opens, so at most one page is shown.
     */
    private WebView webView;
    /**
     * Set by the login bridge and passed to registerReport; it stays null until a login succeeds.
     */
    private String uid;
    /**
     * role and order are kept from the last SdkShowRecharge so that payReport can describe the
     * payment, so a payment report from the page expects a recharge to have been shown first.
     */
    private GameRoleData role;
    private OrderInfo order;

    public static NorriRiaManager getInstance() {
        if (instance == null) {
            synchronized (NorriRiaManager.class) {
                if (instance == null) {
                    instance = new NorriRiaManager();
                }
            }
        }
        return instance;
    }

    private NorriRiaManager() {

    }

    /**
     * The page addresses come from bst_params.json; init fails when they cannot be read.
     */
    public void init(Activity activity, GCallback callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            // The asset is read whole. A missing file, invalid JSON or a missing key all land in
            // the catch, which reports sdk_init_fail and skips plugin activation.
            JSONObject params = new JSONObject(AssetsUtils.readAssetsString(activity, "bst_params.json"));
            loginUrl = params.getString("loginUrl");
            rechargeUrl = params.getString("rechargeUrl");
        } catch (Exception e) {
            BstLog.e(TAG, "init error", e);
            callback.sdk_init_fail();
            return;
        }
        // The ad plugin is activated only after both addresses were read, and success is reported
        // after that.
        PluginManager.getInstance().activate(activity);
        callback.sdk_init_success();
    }

    public void SdkShowLogin() {
        showPage(loginUrl);
    }

    public void SdkShowRecharge(GameRoleData role, OrderInfo order, String timestamp, String sign) {
        this.role = role;
        this.order = order;
        // buildUpon keeps any query the address already has and encodes each value. For example,
        // an address with no query, an amount of 6.0 and a count of 1 gains
        // ?cporder=…&amount=6.0&count=1 and the remaining fields.
        showPage(Uri.parse(rechargeUrl).buildUpon()
                .appendQueryParameter("cporder", order.getCpOrderID())
                .appendQueryParameter("amount", String.valueOf(order.getAmount()))
                .appendQueryParameter("count", String.valueOf(order.getCount()))
                .appendQueryParameter("goods_id", order.getGoodsID())
                .appendQueryParameter("goods_name", order.getGoodsName())
                .appendQueryParameter("goods_desc", order.getGoodsDesc())
                .appendQueryParameter("role_id", role.getRoleId())
                .appendQueryParameter("server_id", role.getServerId())
                .appendQueryParameter("timestamp", timestamp)
                .appendQueryParameter("sign", sign)
                .build().toString());
    }

    public void SdkUploadGameRoleInfo(GameRoleData role) {
        String eventName = role.getEventName();
        // A 注册 event first sends a registration report, with the uid of the last login (null if
        // there was none) and the promote id, and then goes on as a role creation.
        if ("注册".equals(eventName)) {
            PluginManager.getInstance().registerReport(uid, PluginManager.getInstance().getPromoteId());
            // the plugins know a role creation by 创 or 建
            eventName = "创建角色";
        }
        // Every event, renamed or not, is passed on with only its role id and level.
        PluginManager.getInstance().roleInfoReport(new ProxyRole(eventName, role.getRoleId(), role.getRoleLevel()));
    }

    public void SdkLogout() {
        // Runs on the UI thread because it removes the WebView. The plugins log out and the game
        // hears sdk_logout only after the page is gone.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closePage();
                PluginManager.getInstance().logout();
                callback.sdk_logout();
            }
        });
    }

    /**
     * Only resume and stop are forwarded to the plugins from here.
     */
    public void onResume() {
        PluginManager.getInstance().onResume();
    }

    public void onStop() {
        PluginManager.getInstance().onStop();
    }

    private void showPage(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closing first means a second show replaces the open page rather than stacking a
                // new one over it.
                closePage();
                webView = new WebView(activity);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                // Exposes JsBridge to the page's scripts under the name NorriRiaSDK; only methods
                // marked @JavascriptInterface can be called from there.
                webView.addJavascriptInterface(new JsBridge(), JS_BRIDGE);
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to a browser.
                webView.setWebViewClient(new WebViewClient());
                // addContentView lays the page over the game's existing views, filling the screen.
                activity.addContentView(webView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                webView.loadUrl(url);
            }
        });
    }

    private void closePage() {
        // The page is removed from the view that addContentView gave it before it is destroyed,
        // and the field is cleared so a later close does nothing.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Shows the page at that percentage of the game's width.
     */
    private void showPageAt(final int widthPercent) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when no page is open, for example after the page has already been
                // closed.
                if (webView != null) {
                    // A value of 100 or more means full width. Below that, the width is taken from
                    // the parent: a 1080-pixel parent at 60 gives 1080*60/100 = 648. Multiplying
                    // before dividing keeps the percentage from being truncated to 0.
                    webView.getLayoutParams().width = widthPercent >= 100 ? ViewGroup.LayoutParams.MATCH_PARENT
                            : ((View) webView.getParent()).getWidth() * widthPercent / 100;
                    webView.setVisibility(View.VISIBLE);
                    webView.requestLayout();
                }
            }
        });
    }

    private void payReport(boolean isSuccess) {
        // The role id and goods come from the stored role and order, and the promote id comes from
        // PluginManager.
        PluginManager.getInstance().payReport(isSuccess, role.getRoleId(), order.getGoodsID(), order.getGoodsName(),
                order.getGoodsDesc(), order.getAmount(), order.getCpOrderID(), PluginManager.getInstance().getPromoteId());
    }

    /**
     * What the login and recharge pages call. The WebView calls it off the UI thread.
     */
    public class JsBridge {

        @JavascriptInterface
        public void sdk_login_success(String user) {
            // the page sends either {"uid":"..."} or the bare uid
            uid = user;
            try {
                // For a JSON object, uid becomes its "uid" field. For a bare id, or an object
                // without "uid", parsing fails and uid keeps the raw text set above.
                uid = new JSONObject(user).getString("uid");
            } catch (JSONException e) {
                BstLog.i(TAG, "sdk_login_success: a bare uid");
            }
            PluginManager.getInstance().loginReport(uid);
            // The game receives the text as the page sent it, not the extracted uid.
            callback.sdk_login_success(user);
        }

        @JavascriptInterface
        public void sdk_login_fail(int code, String msg) {
            callback.sdk_login_fail(code, msg);
        }

        @JavascriptInterface
        public void hide_sdk_loginwindow() {
            // Hops to the UI thread because bridge calls arrive on another thread and closePage
            // touches views. The game is told only after the page is gone.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closePage();
                    callback.hide_sdk_loginwindow();
                }
            });
        }

        @JavascriptInterface
        public void close_sdk_rechargewindow() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closePage();
                    callback.close_sdk_rechargewindow();
                }
            });
        }

        @JavascriptInterface
        public void show_sdk_webview() {
            // showPageAt only posts its work, so the game's callback can run before the resize
            // happens.
            showPageAt(100);
            callback.show_sdk_webview();
        }

        @JavascriptInterface
        public void show_sdk_webview_width(int ratio) {
            showPageAt(ratio);
            callback.show_sdk_webview_width(ratio);
        }

        @JavascriptInterface
        public void js_create_order_success_callback(String orderId) {
            callback.js_create_order_success_callback(orderId);
        }

        @JavascriptInterface
        public void sdk_recharge_success(String info) {
            // The ad report goes first, then the game's callback; both refer to the role and order
            // of the last SdkShowRecharge.
            payReport(true);
            callback.sdk_recharge_success(info);
        }

        @JavascriptInterface
        public void sdk_recharge_fail(int code, String msg) {
            payReport(false);
            callback.sdk_recharge_fail(code, msg);
        }

        @JavascriptInterface
        public void show_float_view(String isShow) {
            // This call and the ones below pass straight through on the bridge's thread without
            // touching the page.
            callback.show_float_view(isShow);
        }

        @JavascriptInterface
        public void exit_app() {
            callback.exit_app();
        }

        @JavascriptInterface
        public void relogin() {
            callback.relogin();
        }

        /**
         * Unlike SdkLogout, the page's logout neither closes the page nor logs the plugins out.
         */
        @JavascriptInterface
        public void sdk_logout() {
            callback.sdk_logout();
        }
    }
}
