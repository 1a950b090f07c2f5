/*
 * Serializable record for one health index reading: id, name, code, num with its unit, a time
 * section, a creation time and an icon URL, all stored as Strings through plain accessors.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 健康指标
 */
public class HealthIndex implements Serializable {
    private static final long serialVersionUID = 7189418641649205509L;
    private String id;
    private String name;
    private String code;
    /**
     * Text, not a number, so any arithmetic or comparison needs parsing by the caller, and a
     * non-numeric value is stored without complaint.
     */
    private String num;
    private String unit;
    private String timesection;
    private String createtime;
    /**
     * The icon address is stored as given; nothing here checks that it is a well-formed URL or
     * loads it.
     */
    private String indexiconurl;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTimesection() {
        return timesection;
    }

    public void setTimesection(String timesection) {
        this.timesection = timesection;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIndexiconurl() {
        return indexiconurl;
    }

    public void setIndexiconurl(String indexiconurl) {
        this.indexiconurl = indexiconurl;
    }
}
