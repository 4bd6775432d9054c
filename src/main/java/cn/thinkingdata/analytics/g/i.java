/*
 * Lazily cached entry for one key of a SharedPreferences file reached through a Future. b() loads
 * the value on first need, and a(T) updates the cache and writes it. Both lock on the Future, so
 * loads and writes of entries sharing one file are serialized. The default hooks store the value
 * as a String; subclasses override them for other types or defaults.
 */
package cn.thinkingdata.analytics.g;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class i<T> {

    private final Future<SharedPreferences> prefsFuture;
    final String b;
    protected T a = null;

    i(Future<SharedPreferences> prefsFuture, String key) {
        this.prefsFuture = prefsFuture;
        this.b = key;
    }

    /**
     * Returns null when the Future fails or is interrupted, and a(T) then skips the write, leaving
     * only the cached value changed.
     */
    private SharedPreferences.Editor edit() {

        SharedPreferences prefs = null;

        try {
            prefs = prefsFuture.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        if (null != prefs) {
            return prefs.edit();
        }
        return null;
    }

    /**
     * Default-value hook; with no override a missing key yields null.
     */
    T a() {
        return null;
    }

    /**
     * apply() commits asynchronously, so a reader in another process may briefly see the old
     * value.
     */
    void a(SharedPreferences.Editor editor, T value) {
        editor.putString(b, (String) value);
        editor.apply();
    }

    /**
     * On a missing key the default from a() is cached and written back through a(T); that call
     * locks the Future again, which is allowed because synchronized is reentrant when it comes
     * from b().
     */
    void a(SharedPreferences prefs) {
        String value = prefs.getString(b, null);
        if (value == null) {
            // store the default value so it is persisted as well
            a(a());
        } else {
            // The cast is unchecked and only matches when T is String; subclasses with other types
            // must override this method.
            this.a = (T) value;
        }
    }

    public void a(T value) {
        this.a = value;
        synchronized (prefsFuture) {
            SharedPreferences.Editor editor = edit();
            if (null != editor) {
                a(editor, this.a);
            }
        }
    }

    public T b() {
        // A cached null looks the same as a value not yet loaded, so while the value stays null
        // each call re-reads the file.
        if (null == this.a) {
            synchronized (prefsFuture) {
                SharedPreferences prefs = null;
                try {
                    prefs = prefsFuture.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                if (null != prefs) {
                    a(prefs);
                }
            }
        }
        return this.a;
    }

}
