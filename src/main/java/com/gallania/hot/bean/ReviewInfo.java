/*
 * One replay entry, the item type of GameInfo's list. All four fields are read-only strings, and
 * time is shown without parsing.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 一局的录像
 */
public class ReviewInfo implements Serializable {
    /**
     * 录像地址
     */
    private String uri;
    private String thumb;
    private String nick_name;
    /**
     * 时间，原样显示
     */
    private String time;

    public String getUri() {
        return uri;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTime() {
        return time;
    }
}
