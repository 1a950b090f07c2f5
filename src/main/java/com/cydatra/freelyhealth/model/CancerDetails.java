/*
 * Serializable record of one cancer entry: id, name, tijianid, tname and shuxing, a list of
 * CancerProperty pairs. It is read alone through CancerDetailsInfo and in bulk through CancerList.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 癌症
 */
public class CancerDetails implements Serializable {
    private static final long serialVersionUID = 5986728946889918044L;
    private String id;
    private String name;
    private String tijianid;
    private String tname;
    /**
     * Null until set, so code that iterates shuxing must first check for null. Its items are type
     * and content pairs.
     */
    private List<CancerProperty> shuxing;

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

    public String getTijianid() {
        return tijianid;
    }

    public void setTijianid(String tijianid) {
        this.tijianid = tijianid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public List<CancerProperty> getShuxing() {
        return shuxing;
    }

    public void setShuxing(List<CancerProperty> shuxing) {
        this.shuxing = shuxing;
    }
}
