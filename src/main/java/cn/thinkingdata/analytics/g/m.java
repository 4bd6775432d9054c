/*
 * Binds a String value to the preference key "identifyID" and overrides no default, read or write.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The identify (distinct) id.
 */
class m extends i<String> {

    m(Future<SharedPreferences> prefsFuture) {
        super(prefsFuture, "identifyID");
    }
}
