package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The pause-post flag, off by default.
 */
class q extends j {

    q(Future<SharedPreferences> prefsFuture) {
        // The same boolean handling as j, stored under pausePostFlag, false until written.
        super(prefsFuture, "pausePostFlag", false);
    }
}
