/*
 * Adds the session token, balances and address to UserBaseInfo. App stores the whole object as
 * JSON, so every field here is saved and restored.
 */
package com.gallania.hot.bean;

import lib.frame.bean.UserBaseInfo;

/**
 * 登录用户。uid、nickName、header 在 UserBaseInfo 里。
 */
public class UserInfo extends UserBaseInfo {
    /**
     * No setter: the token comes only from loaded data, and App.isLogin treats any non-empty token
     * as logged in.
     */
    private String token;
    private String thumb;
    private long gold;
    private long diamonds;
    /**
     * 钱包余额（元）
     */
    private double balance;
    /**
     * 收货地址，aid 为 0 表示没有
     */
    private AddressInfo addressInfo = new AddressInfo();

    public String getToken() {
        return token;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    /**
     * Keep this non-null; the default empty address lets readers check aid without a null check.
     */
    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }
}
