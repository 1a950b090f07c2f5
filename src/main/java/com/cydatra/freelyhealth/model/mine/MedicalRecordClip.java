/*
 * Serializable medical record clip: an id, a lable, a count and an isSelect flag, all Strings with
 * plain accessors.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 病历夹
 */
public class MedicalRecordClip implements Serializable {
    private static final long serialVersionUID = 219661963664670479L;
    private String id;
    private String lable;
    /**
     * Text, so any arithmetic needs parsing by the caller, and nothing here keeps it in step with
     * the records it counts.
     */
    private String count;
    private String isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
