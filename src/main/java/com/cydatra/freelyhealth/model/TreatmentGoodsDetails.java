/*
 * Serializable group holder: a name, des and tubiao for the group, plus a services list of
 * TreatmentGoods, each of which has its own name, des and tubiao.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 服务分类
 */
public class TreatmentGoodsDetails implements Serializable {
    private static final long serialVersionUID = 7887434349944657083L;
    private String name;
    private String des;
    private String tubiao;
    /**
     * Null until set and kept by reference; the group's fields are never copied into its items.
     */
    private List<TreatmentGoods> services;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTubiao() {
        return tubiao;
    }

    public void setTubiao(String tubiao) {
        this.tubiao = tubiao;
    }

    public List<TreatmentGoods> getServices() {
        return services;
    }

    public void setServices(List<TreatmentGoods> services) {
        this.services = services;
    }
}
