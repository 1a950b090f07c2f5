/*
 * Wraps a single TreatmentGoods value under tijianInfo with a getter and setter, and toString
 * prints it through TreatmentGoods.toString. Unlike the sibling classes, it has no result code or
 * message.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 体检详情
 */

public class PhysicalExaminationInfoDetails implements Serializable {

    private TreatmentGoods tijianInfo;

    public TreatmentGoods getTijianInfo() {
        return tijianInfo;
    }

    public void setTijianInfo(TreatmentGoods tijianInfo) {
        this.tijianInfo = tijianInfo;
    }

    @Override
    public String toString() {
        return "PhysicalExaminationInfoDetails{" +
                "tijianInfo=" + tijianInfo +
                '}';
    }
}
