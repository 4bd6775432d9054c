// Stand-in for the QuickSDK framework's AppConfig (QuickSDK is not rebuilt): the app's QuickSDK
// settings, read from assets/quicksdk_config.properties.
package com.quicksdk.utility;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private final Properties config = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    public synchronized void load(Context context) {
        if (!config.isEmpty()) {
            return;
        }
        try (InputStream in = context.getAssets().open("quicksdk_config.properties")) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("quicksdk_config.properties cannot be read", e);
        }
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public int getChannelType() {
        return Integer.parseInt(getConfigValue("channel_type"));
    }

    public String getProductCode() {
        return getConfigValue("product_code");
    }
}
