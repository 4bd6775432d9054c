package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norriria.usrcck.NorriRiaManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Does Unity's part in the tests: starts the game, calls DgsdkUtil as the game's C# does, reads the
 * messages that Unity receives, and answers through the channel's page as the page would.
 */
public class UnityHost {
    /**
     * Kept so tests can pause and resume the game.
     */
    public static ActivityController<UnityPlayerActivity> game;

    public static UnityPlayerActivity start() {
        // the bridge's state is static, as in the game's process
        DgsdkUtil.isInited = false;
        // Clears the stored user so a login replay does not cross over from the previous test.
        DgsdkUtil.myUserInfo = null;
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        return game.get();
    }

    /**
     * Starts the game, accepting the privacy prompt, so that the SDK is initialised.
     */
    public static UnityPlayerActivity startAndInit() {
        UnityPlayerActivity activity = start();
        DgsdkUtil.getInstance().OnCreate();
        click(AlertDialog.BUTTON_POSITIVE);
        return activity;
    }

    public static void click(int button) {
        // Idling the main looper runs what the click posted before the caller asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * What was logged under that tag, oldest first.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The messages that Unity received with that OP, oldest first.
     */
    public static List<JSONObject> messages(String op) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (String log : logs("Unity")) {
            // Unity lines carry the JSON after the first space; every line under the tag must
            // parse, whatever its OP.
            JSONObject message = new JSONObject(log.substring(log.indexOf(' ') + 1));
            if (op.equals(message.getString("OP"))) {
                found.add(message);
            }
        }
        return found;
    }

    public static JSONObject last(String op) throws JSONException {
        List<JSONObject> found = messages(op);
        // Null when Unity got no such message.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /**
     * The channel's page over the game, or null.
     */
    public static WebView page(Activity activity) {
        // The first WebView found directly in the content view.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WebView) {
                return (WebView) content.getChildAt(i);
            }
        }
        return null;
    }

    public static String pageUrl(Activity activity) {
        return Shadows.shadowOf(page(activity)).getLastLoadedUrl();
    }

    /**
     * What the page's JavaScript calls.
     */
    public static NorriRiaManager.JsBridge bridge(Activity activity) {
        return (NorriRiaManager.JsBridge) Shadows.shadowOf(page(activity)).getJavascriptInterface(NorriRiaManager.JS_BRIDGE);
    }

    /**
     * Logs in through the channel's login page, which answers with that user and closes.
     */
    public static void login(Activity activity, String user) {
        DgsdkUtil.getInstance().login();
        // The user is sent as the page's whole answer; a bare id such as "20001" is accepted as
        // well as {"uid":...}.
        bridge(activity).sdk_login_success(user);
        bridge(activity).hide_sdk_loginwindow();
        // Lets the closing of the page run before the caller goes on.
        ShadowLooper.idleMainLooper();
    }
}
