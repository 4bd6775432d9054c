/*
 * Stores a Long under a key that ends with the process name, so each process keeps its own value.
 * For example, process "app:remote" uses "lastInstallTime_app:remote". An absent key reads as 0.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The last install time, 0 by default, kept per process.
 */
class n extends i<Long> {

    n(String processName, Future<SharedPreferences> prefsFuture) {
        // The key is built once here, so the process name must be known before construction.
        super(prefsFuture, "lastInstallTime_" + processName);
    }

    @Override
    Long a() {
        return 0L;
    }

    @Override
    void a(SharedPreferences.Editor editor, Long value) {
        editor.putLong(b, value);
        editor.apply();
    }

    @Override
    void a(SharedPreferences prefs) {
        this.a = prefs.getLong(b, a());
    }
}
