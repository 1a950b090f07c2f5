/*
 * Response wrapper for a consultation opinion: a return code and message string sit beside a
 * ConsultationOpinionDetails payload. The class only stores and hands back what callers set, with
 * no checks or defaults, so any field never set reads as null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 会诊意见
 */
public class ConsultationOpinion implements Serializable {
    private static final long serialVersionUID = 3531818069097997646L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private ConsultationOpinionDetails data;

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

    public ConsultationOpinionDetails getData() {
        return data;
    }

    public void setData(ConsultationOpinionDetails data) {
        this.data = data;
    }
}
