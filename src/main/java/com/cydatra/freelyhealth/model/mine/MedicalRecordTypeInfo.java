/*
 * Wrapper pairing a return code and message string with one MedicalRecordType in data, returned
 * directly by getData(), or null when it was never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 病历分项详情
 */
public class MedicalRecordTypeInfo implements Serializable {
    private static final long serialVersionUID = 1292535234599337506L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private MedicalRecordType data;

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

    public MedicalRecordType getData() {
        return data;
    }

    public void setData(MedicalRecordType data) {
        this.data = data;
    }
}
