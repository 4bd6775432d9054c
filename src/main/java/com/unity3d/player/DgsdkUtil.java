/*
 * Bridges a Unity game to the QuickSDK channel SDK through one shared instance: Unity calls the
 * public methods, and each one posts its work to the UI thread of UnityPlayer.currentActivity and
 * calls the SDK's user, payment or exit APIs. Results come back asynchronously through the
 * notifiers registered in OnCreate. These build JSON objects whose "OP" key names the operation
 * and pass them to UnitySendMessage. The static fields isInited and myUserInfo are shared between
 * those notifiers and the Unity-facing methods. OnCreate has to run first: it registers the
 * notifiers and starts the privacy-then-init chain, and until init succeeds QuitSDK does nothing
 * and initSDK reports failure.
 */
package com.unity3d.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class DgsdkUtil {
    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    static DgsdkUtil mInstance = null;
    static String TAG = "DgsdkUtil";
    /**
     * Name of the Unity GameObject that receives every callback message sent by UnitySendMessage.
     */
    static String back_obj_name = "DGSDK";

    /**
     * Passed with Product_Key to Sdk.init by TryInit as the product credentials.
     */
    public static String Product_Code = "YOUR_PRODUCT_CODE";
    public static String Product_Key = "YOUR_PRODUCT_KEY";
    
    /**
     * Set only by the InitNotifier registered in OnCreate: true after channel init succeeds and
     * false after it fails. QuitSDK and initSDK read it.
     */
    public static boolean isInited = false;
    /**
     * Holds the last user from a login or account-switch notification and is cleared on logout.
     * While it is non-null, login replies with it instead of opening the SDK login again.
     */
    static UserInfo myUserInfo = null;
    public static int REQUESTCODE = 9099;
    /**
     * Returns the single shared instance and creates it on the first call.
     */
    public static DgsdkUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DgsdkUtil();
        }
        return mInstance;
    }

    /**
     * Does nothing until init has succeeded. Otherwise, on the UI thread, it either lets the
     * channel show its own exit dialog or shows a local confirm dialog. Both paths end in
     * Sdk.exit, and Unity hears the result only through the ExitNotifier. Pressing cancel in the
     * local dialog sends nothing to Unity.
     */
    public void QuitSDK() {
        if (!isInited) {
            return ;
        }
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                if (QuickSDK.getInstance().isShowExitDialog()) {
                    // the channel shows its own exit dialog
                    Sdk.getInstance().exit(UnityPlayer.currentActivity);
                } else {
                    // the game shows its own exit dialog
                    new AlertDialog.Builder(UnityPlayer.currentActivity)
                            .setTitle("退出")
                            .setMessage("是否退出游戏?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    Sdk.getInstance().exit(UnityPlayer.currentActivity);
                                }
                            })
                            .setNegativeButton("取消", null).show();
                }

            }
        });
    }

    /**
     * Also sent when the user declines the privacy prompt, so Unity receives the same quit message
     * in both cases. P1 is always 0.
     */
    private void onQuitSDKSuccess() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "QuitSDK");
            jsonObject.put("isSuccess", true);
            jsonObject.put("P1", 0);
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onQuitSDKFail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "QuitSDK");
            jsonObject.put("isSuccess", false);
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Registers every notifier before ShowPrivace starts the init chain, so the notifiers are in
     * place when init and later calls report back. Each notifier translates an SDK outcome into a
     * JSON message for Unity or into a change to the shared static state.
     */
    public void OnCreate() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        // This is the only place that sets isInited to true, which enables QuitSDK
                        // and makes initSDK report success.
                        isInited = true;
                    }

                    @Override
                    public void onFailed(String t, String s) {
                        isInited = false;

                    }
                });
                // A successful login caches the user and forwards it to Unity. A failure sends a
                // Login failure without the SDK's error strings. A cancel sends nothing.
                QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        myUserInfo = userInfo;
                        onLoginSuccess(myUserInfo);
                    }

                    @Override
                    public void onFailed(String t, String s) {
                        onLoginFail();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                // Clearing the cached user makes the next login call open the SDK login screen
                // instead of replaying the old user.
                QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        myUserInfo = null;
                        onLogoutSuccess();
                    }

                    @Override
                    public void onFailed(String t, String s) {

                    }
                });

                // An account switch caches the new user but reports a Logout to Unity. Unity's
                // next login call then receives the new user at once from the cache in login().
                QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        myUserInfo = userInfo;
                       onLogoutSuccess();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailed(String t, String s) {

                    }
                });

                // A successful payment becomes Recharge with isSuccess "1", and both cancel and
                // failure become "0". The SDK and game order IDs from these callbacks are not
                // forwarded to Unity.
                QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        onBuySuccess();
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        onBuyFail();
                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String trace) {
                        onBuyFail();
                    }
                });

                // Only a successful exit is reported, as QuitSDK success. A failure sends nothing.
                QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        onQuitSDKSuccess();

                    }

                    @Override
                    public void onFailed(String t, String s) {

                    }
                });
                    QuickSDK.getInstance().setIsLandScape(true);

                ShowPrivace();

            }
        });
    }

    /**
     * Reads the flag "_as_showPrivace" from the activity's private preferences. A value of 1 means
     * the privacy prompt was accepted before, so init starts directly. Otherwise it shows the SDK
     * privacy prompt: accepting stores 1 and then starts init, so the prompt is not shown on the
     * next launch, and declining sends a QuitSDK success so Unity can close the game.
     */
    void ShowPrivace()
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                SharedPreferences sharedPref = UnityPlayer.currentActivity.getPreferences(Context.MODE_PRIVATE);
                // The default of 0 covers a first launch, when the key is missing, and leads to
                // showing the prompt.
                int _showPrivace = sharedPref.getInt("_as_showPrivace", 0);

                if (_showPrivace ==1) {
                    //  already show , try init game
                    TryInit();
                }
                else
                {
                    Sdk.getInstance().showPrivace(UnityPlayer.currentActivity, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... objects) {
                            // save the value in shared preferance ;
                            SharedPreferences sharedPref = UnityPlayer.currentActivity.getPreferences(Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putInt("_as_showPrivace", 1);
                            // commit writes synchronously, so the flag is saved before TryInit
                            // runs.
                            editor.commit();

                            TryInit();
                        }

                        @Override
                        public void onFailed(Object... objects) {
                            onQuitSDKSuccess();
                            // 不同意，取消, 退出游戏
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts channel init with the static credentials. The outcome arrives at the InitNotifier
     * registered in OnCreate, which sets isInited.
     */
    void TryInit()
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                Sdk.getInstance().init(UnityPlayer.currentActivity, Product_Code, Product_Key);

            }
        });
    }

    /**
     * Reports on init rather than performing it: on the UI thread it replies with initSDK success
     * or failure according to the current isInited value. If Unity calls this before the
     * InitNotifier has fired, for example while the privacy prompt is still open, it replies false
     * even though init may succeed later.
     */
    public void initSDK(String Product_Code, String Product_Key) {


        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (isInited)
                    onInitSDKSuccess();
                else
                    onInitSDKFail();
            }
        });
    }

    private void onInitSDKSuccess() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "initSDK");
            jsonObject.put("isSuccess", true);
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onInitSDKFail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "initSDK");
            jsonObject.put("isSuccess", false);
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always replies at once with Result "Normal" on the caller's thread, without calling the SDK.
     */
    public void UpdateCheckVerion() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "UpdateCheckVerion");
            jsonObject.put("Result", "Normal");
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * With a cached user from an earlier login or account switch, it replies with that user at
     * once. Otherwise it opens the SDK login, and the result arrives through the LoginNotifier.
     */
    public void login() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (myUserInfo == null) {
                    User.getInstance().login(UnityPlayer.currentActivity);
                } else {
                    onLoginSuccess(myUserInfo);
                }
            }
        });
    }

    /**
     * Sends uid, cpToken and the channel type from Extend. The user name goes under the key
     * usernmae, and Unity must read it by that exact spelling.
     */
    private void onLoginSuccess(UserInfo userInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "Login");
            jsonObject.put("isSuccess", true);
            jsonObject.put("uid", userInfo.getUID());
            jsonObject.put("cpToken", userInfo.getToken());
            jsonObject.put("usernmae", userInfo.getUserName());
            jsonObject.put("channel", Extend.getInstance().getChannelType());
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onLoginFail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "Login");
            jsonObject.put("isSuccess", false);
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The result arrives through the LogoutNotifier. A logout failure sends nothing to Unity.
     */
    public void logout(String data) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                User.getInstance().logout(UnityPlayer.currentActivity);
            }
        });
    }

    /**
     * Also sent after an account switch, as well as after a real logout.
     */
    private void onLogoutSuccess() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "Logout");
            jsonObject.put("isSuccess", true);
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onLogoutFail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "Logout");
            jsonObject.put("isSuccess", false);
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every key read here, including productId and url, must be present. getString and getInt
     * throw JSONException, which propagates to the caller before any payment starts.
     */
    public void buy(String data) throws JSONException {
        JSONObject json = new JSONObject(data);

        String roleName = json.getString("roleName"); // 角色名
        String roleLevel = json.getString("level"); // 角色等级
        String vip = json.getString("vip"); // vip等级
        String serverName = json.getString("serverName"); // 区服名
        String goodsId = json.getString("goodsId");
        json.getString("productId");
        String orderId = json.getString("orderId");
        String roleId = json.getString("roleId"); // 角色唯一ID
        String serverIDNumber = json.getString("serverIDNumber"); // 区服ID
        json.getString("url");
        String productName = json.getString("productName");
        String productDesc = json.getString("productDesc");
        int count = json.getInt("count");
        String createTms = json.getString("createTms");
        String partyName = json.getString("partyName");
        String gameBalance = json.getString("gameBalance");

        // price is given in hundredths and divided by 100.0 to get a decimal per-item price. For
        // example, price 648 with count 2 gives priceFloat 6.48 and amount 12.96. Integer division
        // would have truncated 648/100 to 6.
        int price = json.getInt("price");

        double  priceFloat=  price/100.0;

        double amount = count * priceFloat;

        final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverIDNumber);
        roleInfo.setServerName(serverName);// 服务器名**
        roleInfo.setGameRoleName(roleName);// 角色名**
        roleInfo.setGameRoleID(roleId);// 角色ID**
        roleInfo.setRoleCreateTime(createTms);// 游戏创建时间
        roleInfo.setGameUserLevel(roleLevel);// 角色等级*****
        roleInfo.setVipLevel(vip);// vip等级
        roleInfo.setGameBalance(gameBalance);// 用户游戏币，游戏充值的货币
        roleInfo.setPartyName(partyName);// 帮派名

        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(orderId);
        orderInfo.setGoodsName(productName);// 游戏商品名
        orderInfo.setCount(count); // 商品数量
        orderInfo.setAmount(amount);
        orderInfo.setGoodsID(goodsId);// 游戏商品ID
        orderInfo.setGoodsDesc(productDesc);// 游戏商品描述
        orderInfo.setPrice(priceFloat);
        // The game's order ID is also placed in the extras params, in addition to the CP order ID.
        orderInfo.setExtrasParams(orderId);
        

        // The role and order objects are built on the caller's thread and declared final so the
        // Runnable can capture them. Only the pay call runs on the UI thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                Payment.getInstance().pay(UnityPlayer.currentActivity, orderInfo, roleInfo);
            }
        });
    }

    private void onBuySuccess() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "Recharge");
            jsonObject.put("isSuccess", "1");
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onBuyFail() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OP", "Recharge");
            jsonObject.put("isSuccess", "0");
            UnitySendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Every key is optional, and a missing key leaves that GameRoleInfo field unset. A setDataType
     * of 2 is treated as a level-up and passes false to setGameRoleInfo. Any other value,
     * including 0 when the key is missing, is treated as role creation and passes true. A
     * non-numeric setDataType throws JSONException to the caller before anything is posted to the
     * UI thread.
     */
    public void EventTrack(String data) throws JSONException
    {
        Log.d(TAG, "EventTrack: "+data );
        JSONObject jsonObject= new JSONObject(data);

        final GameRoleInfo roleInfo = new GameRoleInfo();
        int EventType = 0;

        if (jsonObject.has("setDataType"))//1.创建角色 2.角色升级
            EventType = jsonObject.getInt("setDataType");
        if (jsonObject.has("setRoleId"))
            roleInfo.setGameRoleID(jsonObject.getString("setRoleId"));
        if (jsonObject.has("setRoleLevel"))
            roleInfo.setGameUserLevel(jsonObject.getString("setRoleLevel"));
        if (jsonObject.has("setRoleName"))
            roleInfo.setGameRoleName(jsonObject.getString("setRoleName"));
        if (jsonObject.has("serverIDNumber"))
            roleInfo.setServerID(jsonObject.getString("serverIDNumber"));
        if (jsonObject.has("setServerName"))
            roleInfo.setServerName(jsonObject.getString("setServerName"));
        if (jsonObject.has("setVip"))
            roleInfo.setVipLevel(jsonObject.getString("setVip"));
        if (jsonObject.has("setGameBalance"))// 角色钱接口 没有参数可以不填
            roleInfo.setGameBalance(jsonObject.getString("setGameBalance"));
        if (jsonObject.has("setPartyName"))
            roleInfo.setPartyName(jsonObject.getString("setPartyName"));
        if (jsonObject.has("setRoleCreateTime"))
            roleInfo.setRoleCreateTime(jsonObject.getString("setRoleCreateTime"));

        if (jsonObject.has("setPartyId"))
            roleInfo.setPartyId(jsonObject.getString("setPartyId"));
        if (jsonObject.has("setRoleGender"))
            roleInfo.setGameRoleGender(jsonObject.getString("setRoleGender")); // 角色性别*****
        if (jsonObject.has("setPower"))
            roleInfo.setGameRolePower(jsonObject.getString("setPower")); // 角色战力*****
        if (jsonObject.has("setPartyRoleId"))
            roleInfo.setPartyRoleId(jsonObject.getString("setPartyRoleId")); // 角色公会(帮派、联盟)id*****
        if (jsonObject.has("setPartyRoleName"))
            roleInfo.setPartyRoleName(jsonObject.getString("setPartyRoleName")); // 角色公会(帮派、联盟)名称*****
        if (jsonObject.has("setProfessionId"))
            roleInfo.setProfessionId(jsonObject.getString("setProfessionId")); // 角色职业id*****
        if (jsonObject.has("setProfession"))
             roleInfo.setProfession(jsonObject.getString("setProfession")); // 角色职业名称*****
        if (jsonObject.has("setFriendlist"))
             roleInfo.setFriendlist(jsonObject.getString("setFriendlist")); //当前角色的仙友。多个使用英文逗号分隔*****

        // Copied into a final local so the anonymous Runnable can capture it.
        final int finalEventType = EventType;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finalEventType ==2)//角色升级
                    User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity, roleInfo,false);//必须
                else//创建角色
                    User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity, roleInfo,true);//必须
            }
        });
    }


    public void ShowUserCenter() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    public void SDKCallJson(String data) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }
    /**
     * Every callback in this class goes through here: the JSON is turned into a string and
     * delivered to the GBSDKCallBackJson method of the DGSDK GameObject.
     */
    public static void UnitySendMessage(JSONObject root) {
        UnityPlayer.UnitySendMessage(back_obj_name, "GBSDKCallBackJson", root.toString());
    }

}
