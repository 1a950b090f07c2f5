/*
 * Serializable record of one booking. It holds id, taocanname, tjtime, jgdetail, createtime and
 * patientname, each a plain string with a getter and setter and null until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 体检预约
 */
public class Appointment implements Serializable {
    private static final long serialVersionUID = 7539041902374949141L;
    private String id;
    private String taocanname;//套餐名
    /**
     * Held as text with no format enforced here. Sorting or comparing bookings by tjtime or
     * createtime therefore depends on the format the server sends.
     */
    private String tjtime;//体检时间
    private String jgdetail;//体检机构
    private String createtime;
    private String patientname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaocanname() {
        return taocanname;
    }

    public void setTaocanname(String taocanname) {
        this.taocanname = taocanname;
    }

    public String getTjtime() {
        return tjtime;
    }

    public void setTjtime(String tjtime) {
        this.tjtime = tjtime;
    }

    public String getJgdetail() {
        return jgdetail;
    }

    public void setJgdetail(String jgdetail) {
        this.jgdetail = jgdetail;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }
}
