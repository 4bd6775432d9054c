/*
 * Drives DgsdkUtil, the bridge the Unity game calls, the way the game would, using UnityHost to
 * start the activity, click dialogs and answer as the channel's web pages through their JsBridge.
 * Results are read back as the JSON messages Unity received, picked by their "OP" name.
 * UnityHost.start resets DgsdkUtil's static isInited and myUserInfo, so each test begins
 * uninitialised and logged out even though that state is shared by the process. Privacy acceptance
 * has to come before init, and login before buy or EventTrack, as in the game.
 */
package com.unity3d.player;

import static com.unity3d.player.UnityHost.bridge;
import static com.unity3d.player.UnityHost.click;
import static com.unity3d.player.UnityHost.last;
import static com.unity3d.player.UnityHost.login;
import static com.unity3d.player.UnityHost.messages;
import static com.unity3d.player.UnityHost.page;
import static com.unity3d.player.UnityHost.pageUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.net.Uri;

import com.quicksdk.apiadapter.guai77.PayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DgsdkUtilTest {
    /**
     * price 600 times count 3 is 1800, which the recharge page receives as amount 18.0, so price
     * is read in hundredths; the "&" in productDesc checks that the query value is encoded, and
     * buyErrors removes "url" to show the key is required.
     */
    private static final String ORDER = "{\"roleName\":\"hero\",\"level\":\"12\",\"vip\":\"1\",\"serverName\":\"s1\","
            + "\"goodsId\":\"g60\",\"productId\":\"p60\",\"orderId\":\"cp-1\",\"roleId\":\"r1\",\"serverIDNumber\":\"1\","
            + "\"url\":\"\",\"productName\":\"60 gems\",\"productDesc\":\"gems & more\",\"count\":3,\"createTms\":\"0\","
            + "\"partyName\":\"\",\"gameBalance\":\"0\",\"price\":600}";

    @Test
    public void privacyAcceptedInitsAndIsNotAskedAgain() throws JSONException {
        UnityHost.start();
        DgsdkUtil.getInstance().initSDK("", "");
        // Before the privacy prompt is accepted, initSDK reports failure.
        assertFalse(last("initSDK").getBoolean("isSuccess"));

        DgsdkUtil.getInstance().OnCreate();
        click(AlertDialog.BUTTON_POSITIVE);
        DgsdkUtil.getInstance().initSDK("", "");
        assertTrue(last("initSDK").getBoolean("isSuccess"));

        // The restart clears the static init flag, yet OnCreate shows no second dialog and
        // initialises at once, so the acceptance is remembered beyond the static fields.
        UnityHost.start();
        DgsdkUtil.getInstance().OnCreate();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(DgsdkUtil.isInited);
    }

    @Test
    public void privacyRefusedQuits() throws JSONException {
        UnityHost.start();
        DgsdkUtil.getInstance().OnCreate();
        click(AlertDialog.BUTTON_NEGATIVE);
        // Refusing the privacy prompt leaves the SDK uninitialised and tells Unity the game quits.
        assertFalse(DgsdkUtil.isInited);
        assertTrue(last("QuitSDK").getBoolean("isSuccess"));
    }

    @Test
    public void quitSDKOnlyAfterInit() throws JSONException {
        UnityHost.start();
        DgsdkUtil.getInstance().QuitSDK();
        // Before init, QuitSDK shows no confirm dialog at all.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        UnityHost.startAndInit();
        DgsdkUtil.getInstance().QuitSDK();
        click(AlertDialog.BUTTON_POSITIVE);
        JSONObject quit = last("QuitSDK");
        assertTrue(quit.getBoolean("isSuccess"));
        // Confirming the exit sends QuitSDK with P1 equal to 0.
        assertEquals(0, quit.getInt("P1"));
    }

    @Test
    public void updateCheckVerion() throws JSONException {
        UnityHost.start();
        DgsdkUtil.getInstance().UpdateCheckVerion();
        // The version check answers "Normal" without needing init.
        assertEquals("Normal", last("UpdateCheckVerion").getString("Result"));
    }

    @Test
    public void loginSendsTheUidAndReplaysIt() throws JSONException {
        UnityPlayerActivity activity = UnityHost.startAndInit();
        DgsdkUtil.getInstance().login();
        assertEquals("http://localhost:8077/sdk/login.html", pageUrl(activity));
        bridge(activity).sdk_login_success("{\"uid\":\"10086\"}");
        bridge(activity).hide_sdk_loginwindow();
        assertNull(page(activity));
        JSONObject login = last("Login");
        assertTrue(login.getBoolean("isSuccess"));
        assertEquals("10086", login.getString("uid"));
        // The Login message carries the page's uid and the channel number 77.
        assertEquals(77, login.getInt("channel"));

        // With a user already stored, a second login opens no page and replays the stored uid as a
        // new Login message.
        DgsdkUtil.getInstance().login();
        assertNull(page(activity));
        assertEquals(2, messages("Login").size());
        assertEquals("10086", last("Login").getString("uid"));
    }

    @Test
    public void logoutAndThePagesRelogin() throws JSONException {
        UnityPlayerActivity activity = UnityHost.startAndInit();
        // UnityHost.login passes "20001" as plain text, not JSON, and it still becomes the uid.
        login(activity, "20001");
        assertEquals("20001", last("Login").getString("uid"));

        DgsdkUtil.getInstance().logout("");
        assertTrue(last("Logout").getBoolean("isSuccess"));
        DgsdkUtil.getInstance().login();
        // Both the logout call and the page's relogin send a Logout message, hence two.
        bridge(activity).relogin();
        assertEquals(2, messages("Logout").size());
    }

    @Test
    public void buyOpensTheRechargePageAndReportsItsResult() throws JSONException {
        UnityPlayerActivity activity = UnityHost.startAndInit();
        login(activity, "20001");
        DgsdkUtil.getInstance().buy(ORDER);
        Uri page = Uri.parse(pageUrl(activity));
        assertEquals("/sdk/recharge.html", page.getPath());
        assertEquals("cp-1", page.getQueryParameter("cporder"));
        assertEquals("18.0", page.getQueryParameter("amount"));
        assertEquals("gems & more", page.getQueryParameter("goods_desc"));
        assertEquals("r1", page.getQueryParameter("role_id"));
        // The sign is checked only for its form: 32 lowercase hex characters.
        assertTrue(page.getQueryParameter("sign").matches("[0-9a-f]{32}"));

        UnityHost.game.pause().resume();
        // Leaving and coming back to the game while the page is still open sends no Recharge
        // result.
        assertTrue(messages("Recharge").isEmpty());
        bridge(activity).sdk_recharge_success("{}");
        // A successful recharge reports the same 18.0 to Kuaishou's onPay, and Recharge's
        // isSuccess is the string "1", not a boolean.
        assertTrue(turboReports().endsWith("onPay 18.0]"));
        assertEquals("1", last("Recharge").getString("isSuccess"));
    }

    @Test
    public void buyErrors() throws JSONException {
        UnityPlayerActivity activity = UnityHost.startAndInit();
        try {
            // Without "url" the order JSON throws before any page is opened.
            DgsdkUtil.getInstance().buy(ORDER.replace("\"url\":\"\",", ""));
            fail();
        } catch (JSONException expected) {
            assertNull(page(activity));
        }
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-2");
        // A direct QuickSDK pay with an order that has only a cp order id fails at once with
        // isSuccess "0" and opens no page.
        PayAdapter.getInstance().pay(activity, "99123", "", order, new GameRoleInfo());
        assertEquals("0", last("Recharge").getString("isSuccess"));
        assertNull(page(activity));
        UnityHost.game.pause().resume();
        // Resuming after that failure adds no second Recharge message.
        assertEquals(1, messages("Recharge").size());

        DgsdkUtil.getInstance().buy(ORDER);
        bridge(activity).sdk_recharge_fail(3, "cancelled");
        UnityHost.game.pause().resume();
        // After the page reports failure with code 3, Unity has received exactly one more
        // Recharge, again with isSuccess "0".
        assertEquals(2, messages("Recharge").size());
        assertEquals("0", last("Recharge").getString("isSuccess"));
    }

    @Test
    public void eventTrackReachesThePluginAsCreationAndLevelUp() throws JSONException {
        UnityPlayerActivity activity = UnityHost.startAndInit();
        login(activity, "20001");
        DgsdkUtil.getInstance().EventTrack("{\"setDataType\":1,\"setRoleId\":\"r1\",\"setRoleLevel\":\"1\"}");
        DgsdkUtil.getInstance().EventTrack("{\"setDataType\":2,\"setRoleId\":\"r1\",\"setRoleLevel\":\"12\"}");
        // setDataType 1 becomes onGameCreateRole with the role id and 2 becomes onGameUpgradeRole
        // with the level; onRegister is the first report after the init line.
        assertEquals("[onRegister, onGameCreateRole r1, onGameUpgradeRole 12]", turboReports());
    }

    /**
     * The first TurboAgent line is init, so it is dropped and the rest are joined as the list's
     * toString.
     */
    private static String turboReports() {
        List<String> reports = UnityHost.logs("TurboAgent");
        return reports.subList(1, reports.size()).toString();
    }
}
