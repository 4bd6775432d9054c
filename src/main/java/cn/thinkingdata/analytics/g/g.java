package cn.thinkingdata.analytics.g;

/**
 * The values that the stores keep, one accessor each.
 */
public enum g {
    /**
     * Each constant names one stored value; StoresTest reads and writes stores through them.
     */
    LOGIN_ID,
    IDENTIFY,
    SUPER_PROPERTIES,
    OPT_OUT,
    ENABLE,
    PAUSE_POST,
    SESSION_ID,
    FLUSH_INTERVAL,
    FLUSH_SIZE,
    RANDOM_ID,
    LAST_INSTALL,
    DEVICE_ID
}
