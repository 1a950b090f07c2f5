/*
 * Response wrapper pairing a return code and message with one ConsultationRequestInfo payload. It
 * keeps whatever the setters receive and performs no validation, and its fixed serialVersionUID
 * keeps serialized copies readable while the field layout stays compatible.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 会诊申请详情
 */
public class ConsultationRequestDetailsInfo implements Serializable {
    private static final long serialVersionUID = 69658441551367821L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private ConsultationRequestInfo data;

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

    public ConsultationRequestInfo getData() {
        return data;
    }

    public void setData(ConsultationRequestInfo data) {
        this.data = data;
    }
}
