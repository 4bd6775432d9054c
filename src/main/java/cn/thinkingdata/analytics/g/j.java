package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The enable flag, on by default; p and q are flags with other keys and defaults.
 */
class j extends i<Boolean> {

    private final boolean defaultValue;

    j(Future<SharedPreferences> prefsFuture) {
        // With no key given, this is the enable flag, true until something else is stored.
        this(prefsFuture, "enableFlag", true);
    }

    j(Future<SharedPreferences> prefsFuture, String key, boolean defaultValue) {
        super(prefsFuture, key);
        this.defaultValue = defaultValue;
    }

    @Override
    Boolean a() {
        return defaultValue;
    }

    @Override
    void a(SharedPreferences.Editor editor, Boolean value) {
        // The value must not be null: unboxing it would throw before anything is written.
        editor.putBoolean(b, value);
        // apply() changes the in-memory copy at once and writes to disk later, without blocking.
        editor.apply();
    }

    @Override
    void a(SharedPreferences prefs) {
        // An absent key reads as the default, false or true depending on the constructor.
        this.a = prefs.getBoolean(b, a());
    }
}
