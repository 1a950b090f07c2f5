/*
 * Serializable record of one member: id, name, dname, dfacepath, dpost and hname, each a plain
 * string with a getter and setter. No field is checked or converted here, and each is null until
 * set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 会诊成员
 */
public class ConsultationMember implements Serializable {
    private static final long serialVersionUID = 2262213241238077592L;
    private String id;
    private String name;
    private String dname;
    /**
     * A path kept as text, unchanged. It is null when unset, so code that loads it must handle a
     * missing value.
     */
    private String dfacepath;
    private String dpost;
    private String hname;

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

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDfacepath() {
        return dfacepath;
    }

    public void setDfacepath(String dfacepath) {
        this.dfacepath = dfacepath;
    }

    public String getDpost() {
        return dpost;
    }

    public void setDpost(String dpost) {
        this.dpost = dpost;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }
}
