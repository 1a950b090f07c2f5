/*
 * Serializable holder for a single add-on entry whose only field is taocanname, stored and
 * returned unchanged.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 订单加项
 */
public class OrderAddition implements Serializable {
    private static final long serialVersionUID = 1842964247933383045L;
    private String taocanname;

    public String getTaocanname() {
        return taocanname;
    }

    public void setTaocanname(String taocanname) {
        this.taocanname = taocanname;
    }
}
