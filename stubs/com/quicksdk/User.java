// Stand-in for the QuickSDK framework's User (QuickSDK is not rebuilt): it hands the game's
// account calls to the channel's UserAdapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Sdk.getInstance().userAdapter.login(activity);
    }

    public void logout(Activity activity) {
        Sdk.getInstance().userAdapter.logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Sdk.getInstance().userAdapter.setGameRoleInfo(activity, roleInfo, isCreate);
    }
}
