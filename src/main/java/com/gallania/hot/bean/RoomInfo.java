/*
 * Holds one room as loaded and as later updated by the app. Only fields with setters change after
 * loading: the player, status, share flag, probability, count, red packet, thumbnails and doll
 * image. The rest, including mprice, mdiscount and the user values sent with the room, are
 * read-only. The setters for cur_player and thumb_list can undo their non-null defaults, so
 * callers must pass non-null values.
 */
package com.gallania.hot.bean;

import com.wawaget.bean.ResultInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间（一台娃娃机）。字段名即服务器 JSON 的键。
 * cur_player 和 thumb_list 有初值：JSON 里没有这两个键时也不为 null（空闲房间服务器发 "cur_player":{}）。
 */
public class RoomInfo implements Serializable {
    private long mid;
    private String name;
    private String groupId;
    private String streamTx0;
    private String streamTx1;
    /**
     * 1 = 腾讯 IM/直播通道
     */
    private int usedChannel;
    /**
     * 当前玩家，空闲时各字段为空
     */
    private ResultInfo cur_player = new ResultInfo();
    /**
     * 0 空闲，1 有人在玩
     */
    private int mstatus;
    /**
     * 1 = 当前用户已领过本房间的分享奖励
     */
    private int share_status;
    /**
     * 必中房间的概率进度 0..100
     */
    private int willProbability;
    private long count;
    /**
     * 房间红包金额（元）
     */
    private double m_balance;
    private List<String> thumb_list = new ArrayList<>();
    /**
     * 娃娃图片
     */
    private String pthumb;
    private int bing;
    private int cumulative;
    private int vip;
    private int rem_id;
    private String bing_desc;
    /**
     * 最大倍数
     */
    private int dbl;
    /**
     * mprice, mdiscount and the three user* values arrive with the room and have no setters.
     * usergold is a separate field, not linked to UserInfo's gold.
     */
    private long mprice;
    private long mdiscount;
    private long userdiamonds;
    private double userbalance;
    private long usergold;

    public long getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getStreamTx0() {
        return streamTx0;
    }

    public String getStreamTx1() {
        return streamTx1;
    }

    public int getUsedChannel() {
        return usedChannel;
    }

    public ResultInfo getCur_player() {
        return cur_player;
    }

    /**
     * Pass a non-null ResultInfo; the default exists so readers can skip null checks.
     */
    public void setCur_player(ResultInfo cur_player) {
        this.cur_player = cur_player;
    }

    public int getMstatus() {
        return mstatus;
    }

    /**
     * Only 0 and 1 are documented for mstatus.
     */
    public void setMstatus(int mstatus) {
        this.mstatus = mstatus;
    }

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public int getWillProbability() {
        return willProbability;
    }

    /**
     * Keep the value within 0..100, the range documented on the field.
     */
    public void setWillProbability(int willProbability) {
        this.willProbability = willProbability;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public double getM_balance() {
        return m_balance;
    }

    public void setM_balance(double m_balance) {
        this.m_balance = m_balance;
    }

    public List<String> getThumb_list() {
        return thumb_list;
    }

    /**
     * Pass a list, even an empty one, so getThumb_list does not return null.
     */
    public void setThumb_list(List<String> thumb_list) {
        this.thumb_list = thumb_list;
    }

    public String getPthumb() {
        return pthumb;
    }

    public void setPthumb(String pthumb) {
        this.pthumb = pthumb;
    }

    public int getBing() {
        return bing;
    }

    public int getCumulative() {
        return cumulative;
    }

    public int getVip() {
        return vip;
    }

    public int getRem_id() {
        return rem_id;
    }

    public String getBing_desc() {
        return bing_desc;
    }

    public int getDbl() {
        return dbl;
    }

    public long getMprice() {
        return mprice;
    }

    public long getMdiscount() {
        return mdiscount;
    }

    public long getUserdiamonds() {
        return userdiamonds;
    }

    public double getUserbalance() {
        return userbalance;
    }

    public long getUsergold() {
        return usergold;
    }
}
