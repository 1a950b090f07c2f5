/*
 * Carries one province as a Serializable bean: its name, its id and the list of CityInfo cities
 * under it. Every getter returns the field as stored and every setter overwrites it without
 * checks, so a list never set stays null.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 省份
 */
public class ProvinceInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable across builds for as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1164387844325513964L;
    private String province;
    private String provinceid;
    private List<CityInfo> citys;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public List<CityInfo> getCitys() {
        return citys;
    }

    public void setCitys(List<CityInfo> citys) {
        this.citys = citys;
    }
}
