/*
 * Checks that TempWebviewUtil.jumpWebview shows a page in the given FrameLayout and, through the
 * WebViewClient it installs, hands customer-service and phone links to other apps while loading
 * plain links in place. open() makes a fresh page for each case and returns its client. started()
 * then checks that the hand-off removed the page and takes the next intent the activity launched.
 */
package com.norriria.usrcck.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TempWebviewUtilTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout group = new FrameLayout(activity);
    private WebView webView;

    /**
     * jumpWebview must put the WebView at index 0 of the group and load the URL straight away, or
     * the cast and the assertion here fail.
     */
    private WebViewClient open(String url) {
        TempWebviewUtil.jumpWebview(activity, group, url);
        webView = (WebView) group.getChildAt(0);
        assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());
        return Shadows.shadowOf(webView).getWebViewClient();
    }

    private Intent started() {
        // An empty group shows the page closed itself after passing the link on.
        assertEquals(0, group.getChildCount());
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the launch caused by the link just tried.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void customerServiceLinksOpenTheirApps() {
        assertTrue(open("https://kf.example.com").shouldOverrideUrlLoading(webView, request("wechat://kefu_77")));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm.ui.LauncherUI", started().getComponent().getClassName());

        // The QQ web link is rewritten into an mqqwpa chat URI that keeps the same uin, 12345.
        open("https://kf.example.com").shouldOverrideUrlLoading(webView,
                request("http://wpa.qq.com/msgrd?v=3&uin=12345&site=qq&menu=yes"));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", started().getDataString());

        open("https://kf.example.com").shouldOverrideUrlLoading(webView, request("weixin://biz/ww/kefu/abc"));
        assertEquals("weixin://biz/ww/kefu/abc", started().getDataString());

        // Phone links are caught in onLoadResource as well, not only in shouldOverrideUrlLoading.
        open("https://kf.example.com").onLoadResource(webView, "tel://10086");
        assertEquals("tel://10086", started().getDataString());
    }

    @Test
    public void plainLinksLoadInThePage() {
        // A plain https link also returns true, but the client loads it in the same WebView, which
        // stays in the group.
        assertTrue(open("https://kf.example.com").shouldOverrideUrlLoading(webView, request("https://kf.example.com/faq")));
        assertEquals("https://kf.example.com/faq", Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals(webView, group.getChildAt(0));
    }

    /**
     * Only the URL varies; the other answers describe a main-frame GET made by a user gesture,
     * with no redirect and no headers.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
