/*
 * Holds an order, filled by the game through setters. NorriRiaManager reads every field except
 * extrasParams, which has only a setter.
 */
package com.norriria.usrcck.model;

/**
 * The order that the channel's recharge page charges.
 */
public class OrderInfo {
    /**
     * Sent as cporder in the recharge address and as the order id of payment reports.
     */
    private String cpOrderID;
    /**
     * A double, so String.valueOf gives text such as "6.0" in the recharge address; payment
     * reports receive the double unchanged.
     */
    private double amount;
    private int count;
    private String goodsID;
    private String goodsName;
    private String goodsDesc;
    private String extrasParams;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }
}
