/*
 * Serializable record of one body measurement: id, name, num, unit, finallynum and createtime, all
 * text. Numeric fields must be parsed before any math: num "72.5" with unit "kg" is read as
 * Double.parseDouble("72.5").
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 身体指标
 */
public class BodyIndex implements Serializable {
    private static final long serialVersionUID = 1270049920834594817L;
    private String id;
    private String name;
    /**
     * Value kept as text, separate from unit. Null or non-numeric text makes a parse throw
     * NumberFormatException.
     */
    private String num;
    private String unit;
    /**
     * A second value, also text, with the same parsing rules as num.
     */
    private String finallynum;
    private String createtime;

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

    public String getFinallynum() {
        return finallynum;
    }

    public void setFinallynum(String finallynum) {
        this.finallynum = finallynum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
