/*
 * Checks a GameRoleInfo by logging, under the adapter's tag, a null role or each of five required
 * fields that is empty. It only logs and returns nothing, so the caller goes on either way.
 */
package com.quicksdk.apiadapter.guai77;

import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Checks the role that the game reported and logs each required field that it left empty.
 */
public class CheckGameRoleInfo {

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        if (roleInfo == null) {
            Log.e(ActivityAdapter.tag, "GameRoleInfo is null");
            return;
        }
        checkRequired("serverID", roleInfo.getServerID());
        checkRequired("serverName", roleInfo.getServerName());
        checkRequired("gameRoleID", roleInfo.getGameRoleID());
        checkRequired("gameRoleName", roleInfo.getGameRoleName());
        checkRequired("gameRoleLevel", roleInfo.getGameRoleLevel());
    }

    private static void checkRequired(String name, String value) {
        // TextUtils.isEmpty is true for both null and "", so either is reported.
        if (TextUtils.isEmpty(value)) {
            Log.e(ActivityAdapter.tag, "GameRoleInfo " + name + " is empty");
        }
    }
}
