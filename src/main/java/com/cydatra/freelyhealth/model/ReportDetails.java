/*
 * Serializable holder for one report's id, tjjg, image link and creation time, all stored as
 * strings.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 报告
 */
public class ReportDetails implements Serializable {
    private static final long serialVersionUID = 202362391288757509L;
    private String id;
    private String tjjg;//体检机构
    private String imgurl;
    /**
     * Kept as text in whatever format it arrives in, so ordering reports by it works only if that
     * text sorts in time order character by character.
     */
    private String createtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTjjg() {
        return tjjg;
    }

    public void setTjjg(String tjjg) {
        this.tjjg = tjjg;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
