/*
 * One filter option, an id and a name as strings, used as the data of HospitalQueryCriteriaInfo;
 * it has the same fields as DepartmentQueryCriteria.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 医院/科室筛选条件
 */
public class HospitalsQueryCriteria implements Serializable {
    private static final long serialVersionUID = 789288233392082924L;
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
