/*
 * Reuses the int store of k under the key "sessionID"; an absent key reads as 0.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The session id, 0 by default.
 */
class t extends k {

    t(Future<SharedPreferences> prefsFuture) {
        super(prefsFuture, "sessionID", 0);
    }
}
