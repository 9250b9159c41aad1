// Stand-in for the Tencent IM wrapper library (small working replacement): one group message.
package com.libtxim.bean;

public class MsgInfo {

    /** Message kind and sub-kind (the app's protocol). */
    private int t0;
    private int t1;
    /** The object the message is about (a machine id) and its name. */
    private long objId;
    private String objName;
    /** Payload: JSON or chat text. */
    private String data;
    /** Send time in ms (System.currentTimeMillis()). */
    private long time;
    /** Sender. */
    private long uId;
    private String nickName;
    private String header;

    public int getT0() {
        return t0;
    }

    public void setT0(int t0) {
        this.t0 = t0;
    }

    public int getT1() {
        return t1;
    }

    public void setT1(int t1) {
        this.t1 = t1;
    }

    public long getObjId() {
        return objId;
    }

    public void setObjId(long objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getuId() {
        return uId;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
