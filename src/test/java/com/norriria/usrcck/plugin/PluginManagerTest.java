/*
 * Robolectric tests of PluginManager's choice of plugin, its scaling of pay reports and its relay
 * of login answers, checked through the text that UnityHost.logs returns for a tag. startWith
 * resets the singleton by reflection and initialises it from an Application whose assets come from
 * a temporary APK holding only bst_params.json. This makes each case start like a new process with
 * a chosen plugin block.
 */
package com.norriria.usrcck.plugin;

import static com.unity3d.player.UnityHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {
    private final PluginManager manager = PluginManager.getInstance();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void picksThePluginByTag() throws Exception {
        // The "Baidu" block must pick a plugin whose login report logs logAction LOGIN.
        PluginManager baidu = startWith("{\"tag\":\"Baidu\",\"appId\":\"123\",\"appKey\":\"k\"}");
        baidu.loginReport("u1");
        assertTrue(logs("BaiduAction").contains("logAction LOGIN"));

        // The "douyinxsb" tag, once activated, must log a registration carrying promote id 77 and
        // true.
        PluginManager douyin = startWith("{\"tag\":\"douyinxsb\",\"promoteId\":\"77\"}");
        douyin.activate(activity);
        douyin.registerReport("u1", douyin.getPromoteId());
        assertTrue(logs("BDConvert").contains("onEventRegister 77 true"));

        final List<String> answers = new ArrayList<>();
        // For a tag with no plugin, login must return false and never call the callback.
        assertFalse(startWith("{\"tag\":\"Other\"}").login(new OnLoginCallback() {
            public void onLoginResult(boolean isSuccess, String authCode, String msg) {
                answers.add(msg);
            }
        }));
        assertTrue(answers.isEmpty());
    }

    @Test
    public void scalesPayReportsByBstPercent() {
        // The test expects a bst_percent of 50 in meta-data to halve the reported amount: 30.0 *
        // 50 / 100 is logged as onPay 15.0.
        manager.activate(activity);
        Bundle metaData = new Bundle();
        metaData.putInt("bst_percent", 50);
        Application app = RuntimeEnvironment.getApplication();
        // Writes the meta-data into the package record Robolectric keeps, so later reads of the
        // application info see bst_percent.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        manager.payReport(true, "r1", "g60", "60 gems", "", 30.0, "cp-1", "77");
        assertTrue(logs("TurboAgent").contains("onPay 15.0"));
    }

    @Test
    public void relaysThePluginsLoginAnswer() {
        final List<Boolean> answers = new ArrayList<>();
        // login must return true and relay exactly one answer from the plugin, a failure.
        assertTrue(manager.login(new OnLoginCallback() {
            public void onLoginResult(boolean isSuccess, String authCode, String msg) {
                answers.add(isSuccess);
            }
        }));
        assertEquals(List.of(false), answers);
    }

    /**
     * The PluginManager of a new process whose bst_params.json holds that plugin block.
     */
    private static PluginManager startWith(String plugin) throws Exception {
        // Clearing the private static pluginManager field makes getInstance build a new manager.
        Field instance = PluginManager.class.getDeclaredField("pluginManager");
        instance.setAccessible(true);
        instance.set(null, null);
        File apk = File.createTempFile("bst_params", ".apk");
        // deleteOnExit removes the file when the JVM exits, not when the test ends.
        apk.deleteOnExit();
        // The entry must sit under assets/ for AssetManager to find it as bst_params.json; the
        // given block is wrapped as the "plugin" value.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/bst_params.json"));
            out.write(("{\"plugin\":" + plugin + "}").getBytes(StandardCharsets.UTF_8));
        }
        final AssetManager assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        // The anonymous Application takes the test application as its base context but answers
        // getAssets with the temporary APK, so only bst_params.json is read from there.
        PluginManager.getInstance().init(new Application() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication());
            }

            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        return PluginManager.getInstance();
    }
}
