/*
 * Wrapper pairing a return code and message string with one MedicalRecordClip in data; getData()
 * returns that clip directly, or null when it was never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 病历夹详情
 */
public class MedicalRecordClipInfo implements Serializable {
    private static final long serialVersionUID = 1575394365927173350L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private MedicalRecordClip data;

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

    public MedicalRecordClip getData() {
        return data;
    }

    public void setData(MedicalRecordClip data) {
        this.data = data;
    }
}
