/*
 * Reply holding City entries. returncode and msg report the outcome, and data nests the list in
 * citys. A reader reaches each City, and through it the members, as getData().getCitys().
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 城市列表
 */
public class CityList implements Serializable {
    private static final long serialVersionUID = 3599570823005073808L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private CityListDetails data;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CityListDetails getData() {
        return data;
    }

    public void setData(CityListDetails data) {
        this.data = data;
    }

    /**
     * Wrapper for citys. The list stays null, not empty, until set.
     */
    public static class CityListDetails implements Serializable {
        private static final long serialVersionUID = 878251630955386746L;
        private List<City> citys;

        public List<City> getCitys() {
            return citys;
        }

        public void setCitys(List<City> citys) {
            this.citys = citys;
        }
    }
}
