package com.norriria.proxy;

/**
 * The role event that the channel SDK hands to its ad plugins.
 */
public class ProxyRole {
    private final String eventname;
    private final String roleid;
    private final String rolelevel;

    /**
     * All fields are final, so a role event cannot change once it is handed to the plugins.
     */
    public ProxyRole(String eventname, String roleid, String rolelevel) {
        this.eventname = eventname;
        this.roleid = roleid;
        this.rolelevel = rolelevel;
    }

    public String getEventname() {
        return eventname;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRolelevel() {
        return rolelevel;
    }
}
