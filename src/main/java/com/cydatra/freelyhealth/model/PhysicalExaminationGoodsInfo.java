/*
 * Response envelope whose data is one TreatmentGoods record, beside the returncode and msg
 * strings. It declares the same three fields as PhysicalExaminationInfo, but the two are still
 * separate classes, so one cannot be assigned or cast to the other.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 体检商品
 */
public class PhysicalExaminationGoodsInfo implements Serializable {
    private static final long serialVersionUID = 382625222134168775L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private TreatmentGoods data;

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

    public TreatmentGoods getData() {
        return data;
    }

    public void setData(TreatmentGoods data) {
        this.data = data;
    }
}
