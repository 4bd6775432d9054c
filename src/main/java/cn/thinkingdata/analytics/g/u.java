/*
 * Stores a JSONObject as its JSON text under "superProperties" and parses it back on read. A
 * missing key parses "{}", so reads fall back to an empty object.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Future;

/**
 * The super properties, an empty object by default.
 */
class u extends i<JSONObject> {

    u(Future<SharedPreferences> prefsFuture) {
        super(prefsFuture, "superProperties");
    }

    @Override
    JSONObject a() {
        return new JSONObject();
    }

    @Override
    void a(SharedPreferences.Editor editor, JSONObject value) {
        editor.putString(b, value.toString());
        editor.apply();
    }

    @Override
    void a(SharedPreferences prefs) {
        try {
            this.a = new JSONObject(prefs.getString(b, "{}"));
        } catch (JSONException e) {
            // Stored text that cannot be parsed is logged and replaced by a fresh empty object,
            // instead of failing the read.
            e.printStackTrace();
            this.a = a();
        }
    }
}
