/*
 * Loads a URL in a small WebView added to the given container and turns certain link schemes into
 * app launches instead of page loads. jumpWebview builds the WebView and installs a client whose
 * two hooks, shouldOverrideUrlLoading and onLoadResource, check each URL against fixed prefixes.
 * It then attaches the view, sets its options and starts loading. When a prefix matches, the
 * client copies or rewrites the URL, starts an external activity through the captured Activity,
 * and removes the WebView from the container. A failed launch is caught, reported with a toast in
 * most branches, and the view is still removed.
 */
package com.norriria.usrcck.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.norriria.usrcck.units.BstLog;
import com.norriria.usrcck.units.ClipboardUtils;

/**
 * webview 临时工具类
 */
public class TempWebviewUtil {
    /**
     * Must run on the UI thread because it creates and attaches a view; activity, viewGroup and
     * url are captured by the client and used on every later callback.
     */
    public static void jumpWebview(final Activity activity,final ViewGroup viewGroup,final String url) {

        // Created with the Activity as its context, and this same instance is the one every branch
        // below removes from viewGroup.
        final WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {


            // Overload for older platforms; it defers to the default, so only the request-based
            // overload below applies the scheme handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                // The request's Uri is turned back into a string so each branch can match by
                // prefix.
                String url = request.getUrl().toString();
                BstLog.e("LoginView", "shouldOverrideUrlLoading url:" + url);
                // With no URL the view is dropped, and returning false lets the WebView handle the
                // load itself.
                if (url == null) {
                    viewGroup.removeView(webView);
                    return false;
                }
                if (url.toLowerCase().startsWith("wechat://")) {
                    try {
                        String weixin_no = url.replaceFirst("(?i)wechat://", "");
                        ClipboardUtils.copyToClipboard(activity, weixin_no);
                        Toast.makeText(activity, "微信号已复制，请添加客服好友", Toast.LENGTH_LONG).show();
                        // Targets the app's launcher activity by explicit component; if the app is
                        // not installed, startActivityForResult throws and the catch shows the
                        // install hint.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        activity.startActivityForResult(intent, 123456);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "请检查是否已经安装微信", Toast.LENGTH_LONG).show();
                    }
                    // Removed whether or not the launch worked, and returning true keeps the
                    // WebView from loading the custom scheme.
                    viewGroup.removeView(webView);
                    return true;
                }
                else if (url.startsWith("http://wpa.qq.com/msgrd")) {
                    try {
                        url = url.replace("http://wpa.qq.com/msgrd?v=3&uin=", "");
                        url = url.replaceAll("&site=qq&menu=yes", "");
                        String qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + url;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qq));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivityForResult(intent, 123456);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "请检查是否已经安装QQ", Toast.LENGTH_LONG).show();
                    }
                    viewGroup.removeView(webView);
                    return true;
                } else if (url.startsWith("weixin://biz/ww/")) {
                    try {
                        // Parses the URL as an intent URI, then adds BROWSABLE and clears the
                        // component and selector, so it resolves only to activities that accept
                        // browsable links, not to a component named inside the URL.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivityForResult(intent, 123456);

                    } catch (Exception e) {
                        // A parse or launch failure still closes the view and consumes the URL.
                        e.printStackTrace();
                        Toast.makeText(activity, "请检查是否已经安装微信", Toast.LENGTH_LONG).show();
                        viewGroup.removeView(webView);
                        return true;
                    }
                    viewGroup.removeView(webView);
                    return true;
                } else{
                    // Any other URL is loaded in this same WebView; returning true stops the
                    // platform from also loading it.
                    view.loadUrl(url);
                    return true;
                }

            }

            // Runs for every resource the page loads, not only for navigations, so scheme links
            // seen here get the same handling; each matching branch removes the view and returns
            // before the default call at the end.
            @Override
            public void onLoadResource(WebView view, String url) {
                // 判断当前是否为支付链接
                if (url.indexOf("/payment/index.apsx") > -1) {
                    // Payment page URLs are only logged, and loading continues.
                    BstLog.i("pay_url",url);
                }
                try {
                    // Each scheme has its own try block, so a failure reports that scheme's
                    // message and still removes the view.
                    if (url.startsWith("http://wpa.qq.com/msgrd")) {
                        url = url.replace("http://wpa.qq.com/msgrd?v=3&uin=", "");
                        url = url.replaceAll("&site=qq&menu=yes", "");
                        String qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + url;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qq));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivityForResult(intent, 123456);
                        viewGroup.removeView(webView);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "请检查是否已经安装QQ", Toast.LENGTH_LONG).show();
                    viewGroup.removeView(webView);
                    return;
                }
                try {
                    if (url.toLowerCase().startsWith("wechat:")) {
                        String weixin_no = url.replaceFirst("(?i)wechat://", "");
                        weixin_no = weixin_no.replaceFirst("wechat://", "");
                        ClipboardUtils.copyToClipboard(activity, weixin_no);
                        Toast.makeText(activity, "微信号已复制，请添加客服好友", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        // Uses startActivity here, so no result comes back to the Activity for
                        // this launch.
                        activity.startActivity(intent);
                        viewGroup.removeView(webView);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "请检查是否已经安装微信", Toast.LENGTH_LONG).show();
                    viewGroup.removeView(webView);
                    return;
                }

                if (url.startsWith("https://work.weixin.qq.com/kfid/")){
                    Uri webpage = Uri.parse(url.replaceFirst("weixin://biz/ww/kefu/", ""));
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    // resolveActivity returns null when no installed app can open the link; the
                    // view is removed either way.
                    if (webIntent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(webIntent,123456);
                    }
                    viewGroup.removeView(webView);
                    return;

                }

                try {
                    // Payment, mail and phone schemes go through the same intent-URI parsing with
                    // component and selector cleared, so they open only in a browsable handler.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮件
                            || url.startsWith("tel:")//电话
                    ) {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        activity.startActivityForResult(intent, 123456);
                        viewGroup.removeView(webView);
                        return;
                    }
                } catch (Exception e) {
                    // No toast in this branch; the view is simply removed.
                    e.printStackTrace();
                    viewGroup.removeView(webView);
                    return;
                }
                // Reached only when no prefix matched, so ordinary resources load as usual.
                super.onLoadResource(view, url);

            }
        });
        // Attached at 2 by 2 pixels before loading; the client later removes it from this same
        // container.
        viewGroup.addView(webView,new ViewGroup.LayoutParams(2,2));
        WebSettings settings = webView.getSettings();

        // Scripts and DOM storage are turned on so pages that use them can run and redirect.
        settings.setJavaScriptEnabled(true);//设置是否允许执行JavaScript脚本。

        settings.setPluginState(WebSettings.PluginState.OFF);//关闭插件

        // Wide viewport with overview mode lays the page out at its declared width scaled to fit,
        // and text zoom 100 keeps the system font size from changing it.
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);

        settings.setTextZoom(100);

        settings.setDomStorageEnabled(true);

        // Starts the first load; every redirect and resource after this passes through the client
        // above.
        webView.loadUrl(url);
    }

}
