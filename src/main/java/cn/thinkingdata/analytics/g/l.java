/*
 * Reuses the int store of k under the key "flushInterval", with a default chosen by the caller.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The flush interval.
 */
class l extends k {

    l(Future<SharedPreferences> prefsFuture, int defaultValue) {
        super(prefsFuture, "flushInterval", defaultValue);
    }
}
