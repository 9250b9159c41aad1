/*
 * Read-only shop entry; price is an int total, filled in with name and thumb when the object is
 * loaded.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 兑换商城，price 是服务器算出的所给娃娃的兑换价值合计
 */
public class ShopInfo implements Serializable {
    private String name;
    private String thumb;
    private int price;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getPrice() {
        return price;
    }
}
