package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

/**
 * The random id: a UUID made and stored at the first read.
 */
class s extends i<String> {

    s(Future<SharedPreferences> prefsFuture) {
        super(prefsFuture, "randomID");
    }

    @Override
    String a() {
        // Each call gives a new 36-character UUID with hyphens, so this default must be made only
        // once.
        return UUID.randomUUID().toString();
    }
}
