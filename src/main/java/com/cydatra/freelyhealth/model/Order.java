/*
 * Serializable holder for one order with eight string fields covering its id, name, type, status,
 * total price, patient name and phone, and hzname. Status and type are kept as raw strings, with
 * no fixed set of values checked here. sumprice is also text, so callers must parse it before
 * doing arithmetic.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 订单
 */
public class Order implements Serializable {
    private static final long serialVersionUID = 9032975110805316906L;
    private String id;
    private String name;
    private String type;
    /**
     * Any comparison against a status value must use equals, because these are String objects
     * rather than constants.
     */
    private String status;
    private String sumprice;
    private String patientname;
    /**
     * Stored verbatim, with no format check.
     */
    private String patientphone;
    private String hzname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSumprice() {
        return sumprice;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getPatientphone() {
        return patientphone;
    }

    public void setPatientphone(String patientphone) {
        this.patientphone = patientphone;
    }

    public String getHzname() {
        return hzname;
    }

    public void setHzname(String hzname) {
        this.hzname = hzname;
    }
}
