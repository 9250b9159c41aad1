/*
 * Read-only result of paying to start a round. It has no setters or constructor, so its fields
 * come from reflective filling such as Gson's and are then only read.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 付费开局的结果
 */
public class PayInfo implements Serializable {
    /**
     * 本局时长（秒）
     */
    private int time;
    /**
     * 付费后的金币
     */
    private long gold;
    /**
     * 付费后的钻石
     */
    private long diamonds;
    /**
     * 本局操控娃娃机用的 token
     */
    private String token;

    public int getTime() {
        return time;
    }

    public long getGold() {
        return gold;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public String getToken() {
        return token;
    }
}
