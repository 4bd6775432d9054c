package cn.thinkingdata.analytics.g;

import android.content.Context;

public class d extends a {

    private l d_2;
    private k e;

    public d(Context context, String instance) {
        super(context, "cn.thinkingdata.android.config_" + instance);
    }

    @Override
    protected void a() {
        // 15000 and 20 are the defaults handed to the accessors when nothing has been stored yet.
        d_2 = new l(b, 15000);
        e = new k(b, 20);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> i<T> b(g tag) {

        switch (tag) {
            case FLUSH_INTERVAL:
                return (i<T>) d_2;
            case FLUSH_SIZE:
                return (i<T>) e;
        }
        return null;
    }
}
