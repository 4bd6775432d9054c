// Stand-in for the QuickSDK framework's Payment and its order server (neither is rebuilt): it
// creates the channel order, an id that starts with the channel type and the signed params that
// the channel's PayAdapter reads, and hands them to that PayAdapter. It answers no payment itself.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        AppConfig config = AppConfig.getInstance();
        long now = System.currentTimeMillis();
        UserInfo user = Sdk.getInstance().userAdapter.getUserInfo(activity);
        String params = "amount=" + orderInfo.getAmount()
                + "&app_id=" + config.getProductCode()
                + "&cporder=" + orderInfo.getCpOrderID()
                + "&timestamp=" + now / 1000
                + "&uid=" + (user == null ? "" : user.getUID());
        Sdk.getInstance().payAdapter.pay(activity, config.getChannelType() + "" + now,
                params + "&sign=" + md5(params), orderInfo, roleInfo);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
