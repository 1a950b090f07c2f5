/*
 * One department filter option: an id and a name, both strings left null until set. It mirrors
 * HospitalsQueryCriteria in shape, yet it is a distinct type.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 科室筛选条件
 */
public class DepartmentQueryCriteria implements Serializable {
    private static final long serialVersionUID = 8978959892639260479L;
    private String id;
    private String name;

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
}
