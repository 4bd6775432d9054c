/*
 * Turns a host SDK pay request into a NorriRiaManager recharge call and reports the outcome
 * through QuickSDK's pay notifier. pay stores the order and checks that the order ID starts with
 * the channel type. It then copies the role fields into a GameRoleData, pulls cporder, timestamp
 * and sign out of the params string, and passes them with a rebuilt order to SdkShowRecharge. The
 * stored orderID and orderInfo are what getOrderId, getGoodsDes and the success, failure and
 * cancel callbacks read later, so pay must run before them. One shared instance comes from a
 * lazily loaded holder.
 */
package com.quicksdk.apiadapter.guai77;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.model.GameRoleData;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

    /**
     * Copied from ActivityAdapter.tag at construction, so it keeps whatever value that field had
     * then.
     */
    private String TAG = "";
    private String orderID;
    private OrderInfo orderInfo;
    /**
     * Set true only after SdkShowRecharge returns without throwing; setPaying lets other code
     * reset it.
     */
    private boolean isPaying = false;
    
    public PayAdapter() {
        TAG = ActivityAdapter.tag;
    }

    @Override
    public void pay(Activity activity, String orderID, String params, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
       Log.d(TAG, "pay");
        // Checked before anything is stored, so payFailed sees the previous orderInfo, or reports
        // an empty order ID if there was none.
        if (orderInfo == null) {
            Log.e(TAG, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }
        this.orderID = orderID;
        this.orderInfo = orderInfo;
        try {
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);
            int channelID = AppConfig.getInstance().getChannelType();
            // Rejects the order when getOrderId is empty or lacks the channel type as its prefix,
            // e.g. with channel type 12, order 12ABC passes and 34ABC fails.
            if (TextUtils.isEmpty(getOrderId()) || !(getOrderId().startsWith(channelID+""))) {
                payFailed("订单生成失败");
                return;
            }
            // roleInfo is read without a null check; a null throws here and is reported by the
            // outer catch.
            GameRoleData gameRoleData = new GameRoleData();
            gameRoleData.setServerId(roleInfo.getServerID());
            gameRoleData.setServerName(roleInfo.getServerName());
            gameRoleData.setRoleId(roleInfo.getGameRoleID());
            gameRoleData.setRoleName(roleInfo.getGameRoleName());
            gameRoleData.setRoleLevel(roleInfo.getGameRoleLevel());
            gameRoleData.setRoleBalance(roleInfo.getGameBalance());
            gameRoleData.setPartyRoleId(roleInfo.getPartyId());
            gameRoleData.setRolePower(roleInfo.getGameRolePower());
            gameRoleData.setVipLevel(roleInfo.getVipLevel());
            gameRoleData.setRoleGender(roleInfo.getGameRoleGender());
            gameRoleData.setPartyName(roleInfo.getPartyName());
            gameRoleData.setProfessionId(roleInfo.getProfessionId());
            gameRoleData.setProfession(roleInfo.getProfession());
            gameRoleData.setFriendList(roleInfo.getFriendlist());
            gameRoleData.setEventName("充值");
            String cporder="";//支付参数：订单号
            String time_stamp="";//支付参数：时间戳
            String signnature="";//支付参数：签名
            Log.d(TAG, "pay: "+params);
            // params is read as key=value pairs joined by &, e.g. cporder=A1&timestamp=99&sign=xyz
            // sets the three strings to A1, 99 and xyz; only the text between the first and second
            // = is kept, and a pair with no value throws inside the inner try, which just logs it.
            String[] pairs = params.split("&");
            for(String pair :pairs){
                try {
                    String key = pair.split("=")[0];
                    String value;
                    if (key.equals("amount")){
                        value = pair.split("=")[1];
                        continue;
                    }
                    if (key.equals("app_id")) {
                        value = pair.split("=")[1];
                        continue;
                    }
                    if (key.equals("cporder")) {
                        cporder = pair.split("=")[1];
                        continue;
                    }
                    if (key.equals("timestamp")) {
                        time_stamp = pair.split("=")[1];
                        continue;
                    }
                    if (key.equals("uid")) {
                        value = pair.split("=")[1];
                        continue;
                    }
                    if (key.equals("sign")) {
                        signnature = pair.split("=")[1];
                        continue;
                    }
                }catch (Exception e){
                    Log.e(TAG, "pay: "+pair+"\t"+e.toString() );
                }
            }
            Log.d(TAG, "pay: cporder == "+cporder);
            Log.d(TAG, "pay: timestamp == "+time_stamp);
            Log.d(TAG, "pay: sign == "+signnature);
            // Fully qualified because it shares the simple name OrderInfo with the imported
            // QuickSDK entity; cporder fills both its CP order ID and its extras.
            com.norriria.usrcck.model.OrderInfo orderInfo1 = new com.norriria.usrcck.model.OrderInfo();
            orderInfo1.setCpOrderID(cporder);
            orderInfo1.setAmount(orderInfo.getAmount());
            orderInfo1.setCount(orderInfo.getCount());
            orderInfo1.setGoodsID(orderInfo.getGoodsID());
            orderInfo1.setGoodsName(orderInfo.getGoodsName());
            orderInfo1.setGoodsDesc(orderInfo.getGoodsDesc());
            orderInfo1.setExtrasParams(cporder);
            try {
                // Any failure is wrapped and rethrown to the outer catch, which reports it under
                // ExNode.PAY and calls payFailed.
                NorriRiaManager.getInstance().SdkShowRecharge(gameRoleData,orderInfo1,time_stamp,signnature);
                isPaying = true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.PAY);
            payFailed(ex);

        }

    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
    }

    @Override
    public String getPayParams() {
        return null;
    }

    public boolean isPaying() {
        return isPaying;
    }

    public void setPaying(boolean isPaying) {
        this.isPaying = isPaying;
    }

    public String getGoodsDes() {
        // A count of 1 gives just the goods name, and any other count is prefixed, e.g. count 5
        // and name Gem give 5Gem.
        return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        // Falls back to the CP order ID when no SDK order ID was passed; orderInfo must already be
        // set by pay.
        return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
    }

    public String getCallbackURL() {
        // Joins the fixed callback host and path with the channel type and product code, e.g.
        // channel 12 and product P give a URL ending in /callback/12/P.
        StringBuilder sb = new StringBuilder();
        sb.append("http://");
        sb.append("callback.sdk.quicksdk.net");
        sb.append("/callback");
        sb.append("/")
                .append(AppConfig.getInstance().getChannelType());
        sb.append("/").append(AppConfig.getInstance().getProductCode());

        return sb.toString();
    }

    /**
     * 支付成功
     */
    public void paySuccessed() {
        Log.d(TAG, "pay success");
        // Each notifier call is skipped when no pay notifier is registered.
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        }
    }

    /**
     * 支付失败
     */
    public void payFailed(Throwable ex) {
        Log.e(TAG, "pay failed");
        SdkAdapter.printThrowableInfo(ex);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Reads orderInfo without the null guard the String overload has, so it relies on pay
            // having stored an order.
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), ex.getMessage(), "");
        }
    }

    /**
     * 支付失败
     */
    public void payFailed(String content) {
        Log.e(TAG, "pay failed: " + content);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // A null orderInfo or null content is reported as an empty string.
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),content == null ? "" : content, "");
        }
    }

    /**
     * 支付取消
     */
    public void payCanceled() {
        Log.d(TAG, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onCancel(orderInfo == null ? "" : orderInfo.getCpOrderID());
        }
    }

    /**
     * The instance is created when getInstance is first called and shared by every caller after
     * that.
     */
    public static PayAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static PayAdapter adapter = new PayAdapter();
    }

}
