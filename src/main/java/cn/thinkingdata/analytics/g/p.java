package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The opt-out flag, off by default.
 */
class p extends j {

    p(Future<SharedPreferences> prefsFuture) {
        // The same boolean handling as j, stored under optOutFlag, false until written.
        super(prefsFuture, "optOutFlag", false);
    }
}
