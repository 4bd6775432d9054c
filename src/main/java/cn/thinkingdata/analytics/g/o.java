/*
 * Binds a String value to the preference key "loginID" and adds no default or conversion of its
 * own.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The login id.
 */
class o extends i<String> {

    o(Future<SharedPreferences> prefsFuture) {
        super(prefsFuture, "loginID");
    }
}
