// Stand-in for the claw-machine control library (small working replacement): a player's round on a machine.
package com.wawaget.bean;

import java.io.Serializable;

public class ResultInfo implements Serializable {

    private long uid;
    private String nick_name;
    private String thumb;
    /** 1 = caught. */
    private int status;
    /** Red packet amount won (0 on failure). */
    private double red_pack;
    private int willProbability;
    /** Round id given by the server. */
    private long csid;
    private long mId;
    /** Upload signature for the round's record. */
    private String cosToken;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getRed_pack() {
        return red_pack;
    }

    public void setRed_pack(double red_pack) {
        this.red_pack = red_pack;
    }

    public int getWillProbability() {
        return willProbability;
    }

    public void setWillProbability(int willProbability) {
        this.willProbability = willProbability;
    }

    public long getCsid() {
        return csid;
    }

    public void setCsid(long csid) {
        this.csid = csid;
    }

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public String getCosToken() {
        return cosToken;
    }

    public void setCosToken(String cosToken) {
        this.cosToken = cosToken;
    }
}
