/*
 * Abstract base for a store backed by one SharedPreferences file: the constructor asks h for a
 * Future of the named preferences, records the process name, then calls the subclass hook a() to
 * build its entries. Reads and writes find an entry by tag through b(tag); a tag with no entry
 * returns null or writes nothing.
 */
package cn.thinkingdata.analytics.g;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Future;

public abstract class a {

    protected Future<SharedPreferences> b = null;
    protected h loader = new h();
    protected String processName = "";

    public a(Context context, String name) {
        b = loader.a(context, name);
        processName = cn.thinkingdata.analytics.utils.p.b(context);
        // Runs last, so entries built in a() can already use b and processName.
        a();
    }

    protected abstract void a();

    protected abstract <T> i<T> b(g tag);

    @SuppressWarnings("unchecked")
    public <T> T a(g tag) {
        i<T> value = b(tag);
        if (value != null) {
            return value.b();
        }
        return null;
    }

    public <T> void a(g tag, T value) {
        i<T> s = b(tag);
        if (s != null) {
            s.a(value);
        }
    }
}
