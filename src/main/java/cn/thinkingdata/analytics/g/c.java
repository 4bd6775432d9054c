/*
 * Per-instance store whose file name is a fixed prefix plus the instance string, so each instance
 * name gets its own SharedPreferences file. a() builds seven entries over the same Future, and
 * b(tag) maps each of the seven tags to its entry by switch.
 */
package cn.thinkingdata.analytics.g;

import android.content.Context;

public class c extends a {

    private o loginId;
    private m identify;
    private u superProperties;
    private p optOut;
    private j enable;
    private q pausePost;
    private t sessionId;

    public c(Context context, String instance) {
        super(context, "com.thinkingdata.analyse_" + instance);
    }

    @Override
    protected void a() {
        loginId = new o(b);
        identify = new m(b);
        superProperties = new u(b);
        optOut = new p(b);
        enable = new j(b);
        pausePost = new q(b);
        sessionId = new t(b);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T> i<T> b(g tag) {

        // A null tag makes this enum switch throw a NullPointerException.
        switch (tag) {
            case LOGIN_ID:
                return (i<T>) loginId;
            case IDENTIFY:
                return (i<T>) identify;
            case SUPER_PROPERTIES:
                return (i<T>) superProperties;
            case OPT_OUT:
                return (i<T>) optOut;
            case ENABLE:
                return (i<T>) enable;
            case PAUSE_POST:
                return (i<T>) pausePost;
            case SESSION_ID:
                return (i<T>) sessionId;
        }
        // Tags held by other stores, such as FLUSH_SIZE, end up here; the base class then returns
        // null for reads and skips writes.
        return null;
    }
}
