/*
 * Wrapper pairing a return code and message string with one MedicalRecord in data; getData()
 * returns that record directly, or null when it was never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 病历详情
 */
public class MedicalRecordInfo implements Serializable {
    private static final long serialVersionUID = 7955472785410150696L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private MedicalRecord data;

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

    public MedicalRecord getData() {
        return data;
    }

    public void setData(MedicalRecord data) {
        this.data = data;
    }
}
