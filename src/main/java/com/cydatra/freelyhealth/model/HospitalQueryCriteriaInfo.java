/*
 * Response wrapper that carries a single HospitalsQueryCriteria, an id and name pair, as its data
 * beside a return code and message. It holds one criterion, not a list, and performs no checks on
 * any field.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 医院筛选条件
 */
public class HospitalQueryCriteriaInfo implements Serializable {
    private static final long serialVersionUID = 775738506286283504L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private HospitalsQueryCriteria data;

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

    public HospitalsQueryCriteria getData() {
        return data;
    }

    public void setData(HospitalsQueryCriteria data) {
        this.data = data;
    }
}
