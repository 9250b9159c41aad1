/*
 * One doll or exchange item. Every field except check is read-only and comes from loaded data.
 * check is the only field the app flips, to mark a selection in a list, and it starts false unless
 * the data sets it.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 娃娃或可兑换的商品
 */
public class WawaInfo implements Serializable {
    private long id;
    private String name;
    private String thumb;
    /**
     * 价格（金币），娃娃换金币时按它计
     */
    private int price;
    /**
     * 兑换价值
     */
    private int discount_price;
    /**
     * 列表里是否选中
     */
    private boolean check;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
