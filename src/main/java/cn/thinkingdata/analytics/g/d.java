/*
 * Per-instance configuration store with a flush interval entry and a flush size entry, built with
 * defaults 15000 and 20. Every other tag maps to null.
 */
package cn.thinkingdata.analytics.g;

import android.content.Context;

public class d extends a {

    private l flushInterval;
    private k flushSize;

    public d(Context context, String instance) {
        super(context, "cn.thinkingdata.android.config_" + instance);
    }

    @Override
    protected void a() {
        // The second argument is the value each entry uses when its key is absent from the file.
        flushInterval = new l(b, 15000);
        flushSize = new k(b, 20);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> i<T> b(g tag) {

        switch (tag) {
            case FLUSH_INTERVAL:
                return (i<T>) flushInterval;
            case FLUSH_SIZE:
                return (i<T>) flushSize;
        }
        return null;
    }
}
