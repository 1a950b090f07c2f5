/*
 * Response envelope for a single report: data is one ReportDetails, defined as its own top-level
 * class, next to the returncode and msg strings.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 报告
 */
public class Report implements Serializable {
    private static final long serialVersionUID = 7592280662298179559L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null when unset; getData returns it without any check.
     */
    private ReportDetails data;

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

    public ReportDetails getData() {
        return data;
    }

    public void setData(ReportDetails data) {
        this.data = data;
    }
}
