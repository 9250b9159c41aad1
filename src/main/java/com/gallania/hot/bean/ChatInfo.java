/*
 * One chat line; both fields are set only by the constructor and never change afterwards.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 一条聊天，name 为空时是系统消息
 */
public class ChatInfo implements Serializable {
    private String name;
    private String msg;

    public ChatInfo(String name, String msg) {
        this.name = name;
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }
}
