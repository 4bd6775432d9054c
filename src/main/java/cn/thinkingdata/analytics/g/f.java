/*
 * Store over one fixed file name with no instance suffix, so every f reads and writes the same
 * file. It holds random id, login id, last install and device id entries, and b(tag) maps other
 * tags to null.
 */
package cn.thinkingdata.analytics.g;

import android.content.Context;

public class f extends a {

    private s randomId;
    private o loginId;
    private n lastInstall;
    private r deviceId;

    public f(Context context) {
        super(context, "com.thinkingdata.analyse");
    }

    @Override
    protected void a() {

        randomId = new s(b);
        loginId = new o(b);
        // processName is already set at this point because the base constructor assigns it before
        // calling a().
        lastInstall = new n(processName, b);
        deviceId = new r(b);

    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> i<T> b(g tag) {

        switch (tag) {
            case LOGIN_ID:
                // This LOGIN_ID entry lives in the shared file and is separate from the LOGIN_ID
                // entry in each per-instance file of c, although both use o.
                return (i<T>) loginId;
            case RANDOM_ID:
                return (i<T>) randomId;
            case LAST_INSTALL:
                return (i<T>) lastInstall;
            case DEVICE_ID:
                return (i<T>) deviceId;
        }
        return null;
    }
}
