/*
 * Serializable record of a city: id, name and members. members is a list of HospitalsQueryCriteria
 * belonging to that city, and it is null until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 城市
 */
public class City implements Serializable {
    private static final long serialVersionUID = 4477808080512572977L;
    private String id;
    private String name;
    private List<HospitalsQueryCriteria> members;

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

    public List<HospitalsQueryCriteria> getMembers() {
        return members;
    }

    public void setMembers(List<HospitalsQueryCriteria> members) {
        this.members = members;
    }
}
