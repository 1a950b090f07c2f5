/*
 * Serializable entry with an id, a type, content text and a list of HealthHistoryRecord options,
 * so one entry carries its selectable choices together. Accessors store and return values as
 * given.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 健康史
 */
public class HealthHistory implements Serializable {
    private static final long serialVersionUID = 461736740266154203L;
    private String id;
    private String type;
    private String content;
    /**
     * Null until set, so iterating it unchecked throws NullPointerException.
     */
    private List<HealthHistoryRecord> record;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<HealthHistoryRecord> getRecord() {
        return record;
    }

    public void setRecord(List<HealthHistoryRecord> record) {
        this.record = record;
    }
}
