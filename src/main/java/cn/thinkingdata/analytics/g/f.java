package cn.thinkingdata.analytics.g;

import android.content.Context;

public class f extends a {

    private s e;
    private o d;
    private n f_2;
    private r g_2;

    public f(Context context) {
        // This file has no instance suffix, so its values are shared by every instance in the
        // process.
        super(context, "com.thinkingdata.analyse");
    }

    @Override
    protected void a() {

        e = new s(b);
        d = new o(b);
        // c_3 is already set at this point because the base constructor assigns it before calling
        // a().
        f_2 = new n(c_3, b);
        g_2 = new r(b);

    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> i<T> b(g tag) {

        switch (tag) {
            case LOGIN_ID:
                return (i<T>) d;
            case RANDOM_ID:
                return (i<T>) e;
            case LAST_INSTALL:
                return (i<T>) f_2;
            case DEVICE_ID:
                return (i<T>) g_2;
        }
        return null;
    }
}
