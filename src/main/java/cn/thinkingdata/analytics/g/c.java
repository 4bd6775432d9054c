package cn.thinkingdata.analytics.g;

import android.content.Context;

public class c extends a {

    private o d;
    private m e;
    private u i;
    private p g_2;
    private j f;
    private q h;
    private t j;

    public c(Context context, String instance) {
        // Each instance name gets its own preferences file, so values for one instance never mix
        // with another's.
        super(context, "com.thinkingdata.analyse_" + instance);
    }

    @Override
    protected void a() {
        d = new o(b);
        e = new m(b);
        i = new u(b);
        g_2 = new p(b);
        f = new j(b);
        h = new q(b);
        j = new t(b);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> i<T> b(g tag) {

        // Tags not listed here return null, so reads give null and writes are dropped for them.
        switch (tag) {
            case LOGIN_ID:
                return (i<T>) d;
            case IDENTIFY:
                return (i<T>) e;
            case SUPER_PROPERTIES:
                return (i<T>) i;
            case OPT_OUT:
                return (i<T>) g_2;
            case ENABLE:
                return (i<T>) f;
            case PAUSE_POST:
                return (i<T>) h;
            case SESSION_ID:
                return (i<T>) j;
        }
        return null;
    }
}
