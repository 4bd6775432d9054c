/*
 * Checks the channel ad-report plugins only through what the SDK classes they call write to the
 * Android log, which Robolectric's ShadowLog collects and UnityHost.logs reads back by tag. Each
 * plugin is built from an SDKParams made by params(), and must be switched on with
 * init(Application) or activate(Activity) before its register, login, role or pay reports reach an
 * SDK.
 */
package com.norriria.usrcck.plugin.channel;

import static com.unity3d.player.UnityHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.norriria.proxy.ProxyRole;
import com.norriria.usrcck.plugin.BasePlugin;
import com.norriria.usrcck.plugin.SDKParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Only the tag and appId vary between tests; the fixed appName "talsano" is what the Kuaishou
     * test expects to see in TurboAgent's init line.
     */
    private static SDKParams params(String tag, String appId) {
        SDKParams params = new SDKParams();
        params.tag = tag;
        params.appId = appId;
        params.appName = "talsano";
        params.appKey = "key";
        return params;
    }

    @Test
    public void nothingIsReportedBeforeInit() {
        // Xiaoshoubing takes the tag "douyinxsb" rather than its class name.
        BasePlugin[] plugins = {new Baidu(params("Baidu", "123")), new Juliang(params("Juliang", "1")),
                new Kuaishou(params("Kuaishou", "1")), new Xiaoshoubing(params("douyinxsb", "1"))};
        for (BasePlugin plugin : plugins) {
            plugin.registerReport("u1", "77");
            plugin.loginReport("u1");
            plugin.roleInfoReport(new ProxyRole("创建角色", "r1", "1"));
            plugin.payReport(true, "r1", "g60", "60 gems", "", 6.0, "cp-1", "77");
        }
        // None of these plugins is initialised or activated here, so a sum of zero shows that no
        // report of any kind reached the Baidu, ByteDance or Kuaishou SDK classes.
        assertEquals(0, logs("BaiduAction").size() + logs("BDConvert").size() + logs("TurboAgent").size());
    }

    @Test
    public void baiduSendsPurchasesInCentsOnSuccessOnly() {
        Baidu baidu = new Baidu(params("Baidu", "123"));
        baidu.init(app);
        // A failed payment must send nothing, so only the second call shows up below.
        baidu.payReport(false, "r1", "g60", "60 gems", "", 6.5, "cp-1", "77");
        baidu.payReport(true, "r1", "g60", "60 gems", "", 6.5, "cp-1", "77");
        // 6.5 yuan becomes 650 in purchase_money, so amounts are sent in cents.
        assertEquals(List.of("logAction PURCHASE {\"purchase_money\":650}"), actions());

        // The appId "baidu-app" cannot be read as the numeric id BaiduAction.init takes; the count
        // staying at 1 shows that this plugin's register report logs no action.
        Baidu unnumbered = new Baidu(params("Baidu", "baidu-app"));
        unnumbered.init(app);
        unnumbered.registerReport("u1", "77");
        assertEquals(1, actions().size());
    }

    /**
     * Only logAction lines are kept, dropping the init and settings lines, and the log is read
     * from the start of the test, so counts add up across both Baidu plugins.
     */
    private static List<String> actions() {
        return logs("BaiduAction").stream().filter(m -> m.startsWith("logAction")).collect(Collectors.toList());
    }

    @Test
    public void juliangRoundsHalfUpAndSkipsZero() {
        Juliang juliang = new Juliang(params("Juliang", "1"));
        juliang.activate(activity);
        juliang.payReport(true, "r1", "g60", "60 gems", "", 6.5, "cp-1", "77");
        juliang.payReport(true, "r1", "g1", "tip", "", 0.4, "cp-2", "77");
        List<String> logs = logs("BDConvert");
        // Fields follow ConvertReportHelper.onEventPurchase: type and name are both the product
        // name, then id g60, count 1, the channel "77", the currency, success, and 6.5 rounded
        // half up to 7.
        assertEquals("onEventPurchase 60 gems 60 gems g60 1 77 ¥ true 7", logs.get(logs.size() - 1));
        // 0.4 rounds to 0, and a zero amount is not reported, so only one purchase line exists.
        assertEquals(1, logs.stream().filter(m -> m.startsWith("onEventPurchase")).count());
    }

    @Test
    public void kuaishouTellsCreationFromLevelUp() {
        Kuaishou kuaishou = new Kuaishou(params("Kuaishou", "1"));
        kuaishou.activate(activity);
        kuaishou.roleInfoReport(new ProxyRole("创建角色", "r1", "1"));
        kuaishou.roleInfoReport(new ProxyRole("升级", "r1", "12"));
        // A level of "twelve" cannot be parsed as a number, so it sends nothing.
        kuaishou.roleInfoReport(new ProxyRole("升级", "r1", "twelve"));
        List<String> logs = logs("TurboAgent");
        // The first TurboAgent line is activate's init, so it is checked apart and the role
        // reports are compared from index 1 on.
        assertEquals(List.of("onGameCreateRole r1", "onGameUpgradeRole 12"), logs.subList(1, logs.size()));
        assertTrue(logs.get(0).startsWith("init 1 talsano"));
    }
}
