/*
 * Holds one address with three editable text fields. aid has no setter, so it changes only when
 * the object is filled reflectively, as Gson does when App reads the saved user.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 收货地址，aid 由服务器分配，0 表示还没保存过
 */
public class AddressInfo implements Serializable {
    private long aid;
    private String name;
    private String phone;
    private String address;

    public long getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
