/*
 * Reads settings from the app's manifest meta-data and forwards the promote id from PluginManager.
 */
package com.norriria.usrcck.units;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norriria.usrcck.plugin.PluginManager;

public class BstConfig {

    /**
     * The application's meta-data int of that name, 0 when it is absent.
     */
    public static int getIntMeta(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data block and a missing key both yield 0, since Bundle.getInt
            // defaults to 0.
            return metaData == null ? 0 : metaData.getInt(name);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the failure is logged and the value reads
            // as 0 as well.
            BstLog.e("BstConfig", "getIntMeta " + name, e);
            return 0;
        }
    }

    /**
     * The promoteId that bst_params.json holds.
     */
    public static String getPromotionId(Context context) {
        return PluginManager.getInstance().getPromoteId();
    }
}
