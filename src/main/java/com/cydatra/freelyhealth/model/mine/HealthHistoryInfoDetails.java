/*
 * Serializable wrapper around a single HealthHistory held in the field one, read and replaced
 * through plain accessors.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 健康史详情
 */
public class HealthHistoryInfoDetails implements Serializable {
    private static final long serialVersionUID = 1014955784710552337L;
    private HealthHistory one;

    public HealthHistory getOne() {
        return one;
    }

    public void setOne(HealthHistory one) {
        this.one = one;
    }
}
