/*
 * Describes one doctor team as flat text fields: id, name, agreesnum, two face image paths, and
 * lname, ljob and lhname. It is the element type held in DoctorTeamList's teams list, and every
 * field is null until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 医生团队
 */
public class DoctorTeam implements Serializable {
    private static final long serialVersionUID = 439044588562390018L;
    private String id;
    private String name;
    /**
     * Kept as a String, so ordering by it compares text: "9" sorts after "10" unless the caller
     * parses it first.
     */
    private String agreesnum;
    /**
     * Two separate face paths are held, leaderfacepath and lfacepath; nothing here links them, so
     * each must be set on its own.
     */
    private String leaderfacepath;
    private String lfacepath;
    private String lname;
    private String ljob;
    private String lhname;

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

    public String getAgreesnum() {
        return agreesnum;
    }

    public void setAgreesnum(String agreesnum) {
        this.agreesnum = agreesnum;
    }

    public String getLeaderfacepath() {
        return leaderfacepath;
    }

    public void setLeaderfacepath(String leaderfacepath) {
        this.leaderfacepath = leaderfacepath;
    }

    public String getLfacepath() {
        return lfacepath;
    }

    public void setLfacepath(String lfacepath) {
        this.lfacepath = lfacepath;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getLjob() {
        return ljob;
    }

    public void setLjob(String ljob) {
        this.ljob = ljob;
    }

    public String getLhname() {
        return lhname;
    }

    public void setLhname(String lhname) {
        this.lhname = lhname;
    }
}
