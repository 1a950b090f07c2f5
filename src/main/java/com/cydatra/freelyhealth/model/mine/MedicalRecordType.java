/*
 * Serializable detail item of a medical record: id, type, name, content text and an image URL,
 * each a String set and read through plain accessors without checks.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 病历分项
 */
public class MedicalRecordType implements Serializable {
    private static final long serialVersionUID = 1729949234776552671L;
    private String id;
    /**
     * Free text; nothing here limits it to fixed values, so callers compare the string themselves.
     */
    private String type;
    private String name;
    private String content;
    private String imageurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
