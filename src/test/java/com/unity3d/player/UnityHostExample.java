package com.unity3d.player;

import static com.unity3d.player.UnityHost.bridge;
import static com.unity3d.player.UnityHost.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches the app from its manifest, then does Unity's part, calling DgsdkUtil as the
 * game's C# does. Every log line is printed; what Unity receives is under the tag "Unity".
 * Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playTheGame() throws Exception {
        // Prints every log line, so the run can be followed.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Starts whatever activity the manifest launches, not a class named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> game = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity activity = game.get();
        DgsdkUtil sdk = DgsdkUtil.getInstance();

        sdk.OnCreate();
        click(AlertDialog.BUTTON_POSITIVE); // the player agrees to the privacy policy
        // The product code and key constants, not the empty strings the tests pass.
        sdk.initSDK(DgsdkUtil.Product_Code, DgsdkUtil.Product_Key);
        sdk.UpdateCheckVerion();

        sdk.login();
        bridge(activity).sdk_login_success("{\"uid\":\"10086\"}"); // the login page answers
        bridge(activity).hide_sdk_loginwindow();
        ShadowLooper.idleMainLooper();

        sdk.EventTrack("{\"setDataType\":1,\"setRoleId\":\"r1\",\"setRoleName\":\"hero\",\"setRoleLevel\":\"1\","
                + "\"serverIDNumber\":\"1\",\"setServerName\":\"s1\"}");
        sdk.buy("{\"roleName\":\"hero\",\"level\":\"1\",\"vip\":\"0\",\"serverName\":\"s1\",\"goodsId\":\"g60\","
                + "\"productId\":\"p60\",\"orderId\":\"cp-1\",\"roleId\":\"r1\",\"serverIDNumber\":\"1\",\"url\":\"\","
                + "\"productName\":\"60 gems\",\"productDesc\":\"60 gems\",\"count\":1,\"createTms\":\"0\","
                + "\"partyName\":\"\",\"gameBalance\":\"0\",\"price\":600}");
        bridge(activity).sdk_recharge_success("{}"); // the recharge page answers
        bridge(activity).close_sdk_rechargewindow();
        game.pause().resume(); // back in the game

        sdk.logout("");
        sdk.QuitSDK();
        click(AlertDialog.BUTTON_POSITIVE); // the player confirms the exit
    }
}
