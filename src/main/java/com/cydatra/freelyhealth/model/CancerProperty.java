/*
 * Serializable pair of a type label and its content, both text. It serves as one item of
 * CancerDetails' shuxing list.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 癌症属性
 */
public class CancerProperty implements Serializable {
    private static final long serialVersionUID = 2437482412576791370L;
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
