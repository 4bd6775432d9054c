/*
 * Stores an Integer preference under a key with a fixed default. A write uses putInt and then
 * apply(), so the value reaches disk asynchronously. A read uses getInt with that default, so an
 * absent key yields defaultValue.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The flush size; l and t are ints with other keys and defaults.
 */
class k extends i<Integer> {

    private final int defaultValue;

    k(Future<SharedPreferences> prefsFuture, int defaultValue) {
        this(prefsFuture, "flushBulkSize", defaultValue);
    }

    k(Future<SharedPreferences> prefsFuture, String key, int defaultValue) {
        super(prefsFuture, key);
        this.defaultValue = defaultValue;
    }

    @Override
    Integer a() {
        return defaultValue;
    }

    @Override
    void a(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(b, value);
        editor.apply();
    }

    @Override
    void a(SharedPreferences prefs) {
        this.a = prefs.getInt(b, a());
    }
}
