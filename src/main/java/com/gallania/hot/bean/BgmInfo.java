/*
 * Holds six sound file paths, one per sound, each with its own getter and setter.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 背景音乐和音效的本地文件路径，空串表示用自带的声音
 */
public class BgmInfo implements Serializable {
    /**
     * Every path starts as "", so a getter returns null only if its setter was given null; App
     * starts with a fresh BgmInfo.
     */
    private String bgm_url = "";
    private String catch_url = "";
    private String move_url = "";
    private String fail_url = "";
    private String success_url = "";
    private String start_url = "";

    public String getBgm_url() {
        return bgm_url;
    }

    public void setBgm_url(String bgm_url) {
        this.bgm_url = bgm_url;
    }

    public String getCatch_url() {
        return catch_url;
    }

    public void setCatch_url(String catch_url) {
        this.catch_url = catch_url;
    }

    public String getMove_url() {
        return move_url;
    }

    public void setMove_url(String move_url) {
        this.move_url = move_url;
    }

    public String getFail_url() {
        return fail_url;
    }

    public void setFail_url(String fail_url) {
        this.fail_url = fail_url;
    }

    public String getSuccess_url() {
        return success_url;
    }

    public void setSuccess_url(String success_url) {
        this.success_url = success_url;
    }

    public String getStart_url() {
        return start_url;
    }

    public void setStart_url(String start_url) {
        this.start_url = start_url;
    }
}
