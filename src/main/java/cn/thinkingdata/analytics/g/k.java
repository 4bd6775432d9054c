package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The flush size; l and t are ints with other keys and defaults.
 */
class k extends i<Integer> {

    private final int d;

    k(Future<SharedPreferences> prefsFuture, int defaultValue) {
        this(prefsFuture, "flushBulkSize", defaultValue);
    }

    k(Future<SharedPreferences> prefsFuture, String key, int defaultValue) {
        super(prefsFuture, key);
        this.d = defaultValue;
    }

    @Override
    Integer a() {
        return d;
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
