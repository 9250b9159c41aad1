/*
 * Holds one game recording as a database row, using the table and column annotations from
 * lib.frame. init fills the fields from a game result, the current time and the player. It also
 * builds the upload file name and the storage folder path from those values. The ResultInfo passed
 * to init is also kept in a field that carries no column annotation.
 */
package com.gallania.hot.bean;

import com.libtxim.utils.txcos.BizServer;
import com.wawaget.bean.ResultInfo;

import java.io.Serializable;

import lib.frame.module.db.annotation.Column;
import lib.frame.module.db.annotation.Id;
import lib.frame.module.db.annotation.Table;
import lib.frame.utils.DateUtil;

@Table(name = "t_game_record_info")
public class GameRecordInfo implements Serializable {

    /**
     * The row's primary key. It is marked transient, so Java serialization leaves it out and it
     * comes back as 0 after deserialization.
     */
    @Id
    @Column(name = "_index", length = 20, type = "")
    private transient int        index;
    @Column(name = "recordFilePath", length = 100, type = "String")
    private String recordFilePath;
    @Column(name = "cosFilePath", length = 100, type = "String")
    private String cosFilePath;
    /**
     * 记录时间
     */
    @Column(name = "time", length = 10, type = "Long")
    private long   time;

    /**
     * 是否抓到娃娃
     */
    @Column(name = "isGetWaWa", length = 10, type = "Integer")
    private int    isGetWaWa;
    /**
     * 机器id
     */
    @Column(name = "machineId", length = 10, type = "Long")
    private long   machineId;

    /**
     * 录像上传文件名
     */
    @Column(name = "fileName", length = 10, type = "String")
    private String fileName;
    /**
     * 游戏标识，录像文件名上传要
     */
    @Column(name = "csid", length = 10, type = "Long")
    private long    csid;

    @Column(name = "cosUrl", length = 100, type = "String")
    private String cosUrl;
    
    
    
    private ResultInfo gameResult;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getCosFilePath() {
        return cosFilePath;
    }

    public void setCosFilePath(String cosFilePath) {
        this.cosFilePath = cosFilePath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsGetWaWa() {
        return isGetWaWa;
    }

    public void setIsGetWaWa(int isGetWaWa) {
        this.isGetWaWa = isGetWaWa;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getCsid() {
        return csid;
    }

    public void setCsid(long csid) {
        this.csid = csid;
    }

    public String getCosUrl() {
        return cosUrl;
    }

    public void setCosUrl(String cosUrl) {
        this.cosUrl = cosUrl;
    }

    /**
     * The order of calls matters. setCsid must run before the file name is built, because the name
     * reads the csid field, and setMachineId must run before the path, which reads machineId.
     * Example: csid 42 gives "42_" followed by the current date string and ".mp4". A null
     * resultInfo or userInfo throws NullPointerException.
     */
    public void init(String filePath,UserInfo userInfo, ResultInfo resultInfo) {
        gameResult = resultInfo;
        this.setMachineId(resultInfo.getmId());
        this.setIsGetWaWa(resultInfo.getStatus());
        this.setTime(DateUtil.getTime());
        this.setRecordFilePath(filePath);
        this.setCsid(resultInfo.getCsid());
        this.setFileName(csid+ "_" + DateUtil.getCurDateStr() + ".mp4");

        // The path joins the bucket, "/record/", the current date, the machine id, a fixed
        // "/android/18072401/" segment and the user's uid, and ends with "/".
        this.setCosFilePath(BizServer.bucket + "/record/" + DateUtil.getCurrentDate() + "/" + machineId + "/android/18072401/" +userInfo.getUid() + "/");
    }
}
