/*
 * Serializable holder for a city name, a city id and an islocation flag, each a String set and
 * read without checks.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 城市
 */
public class CityInfo implements Serializable {
    private static final long serialVersionUID = 1235429030030326484L;
    private String city;
    private String cityid;
    /**
     * Flag kept as text, not a boolean; callers compare the string, and no default value is
     * assigned.
     */
    private String islocation;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getIslocation() {
        return islocation;
    }

    public void setIslocation(String islocation) {
        this.islocation = islocation;
    }
}
