package com.norriria.usrcck.plugin;

/**
 * The "plugin" block of bst_params.json that a plugin is built from.
 */
public class SDKParams {
    /**
     * The tag picks the plugin, as "Baidu" or "douyinxsb" do in the tests.
     */
    public String tag;
    public String appId;
    public String appName;
    public String appKey;
}
