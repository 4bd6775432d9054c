package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

/**
 * The device id: random, made and stored at the first read.
 */
class r extends i<String> {

    r(Future<SharedPreferences> prefsFuture) {
        super(prefsFuture, "deviceID");
    }

    @Override
    String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
