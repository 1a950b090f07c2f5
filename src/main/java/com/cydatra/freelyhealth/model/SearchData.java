/*
 * Serializable holder for one search result, pairing name with hname; both are strings, stored and
 * returned unchanged.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 搜索结果
 */
public class SearchData implements Serializable {
    private static final long serialVersionUID = 7030760544498626672L;
    private String name;
    private String hname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }
}
