/*
 * Plain serializable holder for one package record: an id, a name, pays, an isSelect flag and
 * check-time text, each stored as a String through getter and setter pairs with no validation or
 * conversion.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 套餐
 */
public class TreatmentPackage implements Serializable {
    private static final long serialVersionUID = 3083573499744950066L;
    private String id;
    private String name;
    private String pays;
    /**
     * Kept as a String, not a boolean, so callers compare text values; nothing here limits what
     * values are allowed.
     */
    private String isSelect;
    private String checkTimeInfo;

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

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getCheckTimeInfo() {
        return checkTimeInfo;
    }

    public void setCheckTimeInfo(String checkTimeInfo) {
        this.checkTimeInfo = checkTimeInfo;
    }
}
