/*
 * Adds two lists to RichListInfo. Neither has an initializer, so each is null whenever the loaded
 * data held no value for it.
 */
package com.gallania.hot.bean;

import java.util.List;

import lib.frame.bean.RichListInfo;

/**
 * 进入房间的结果：detail 是房间，list 是房间的录像（ReviewInfo），
 * dbl 是可选的局数/倍数列表，keywords 是聊天屏蔽词。
 */
public class GameInfo extends RichListInfo<ReviewInfo, RoomInfo> {
    private List<Integer> dbl;
    private List<String> keywords;

    public List<Integer> getDbl() {
        return dbl;
    }

    public List<String> getKeywords() {
        return keywords;
    }
}
