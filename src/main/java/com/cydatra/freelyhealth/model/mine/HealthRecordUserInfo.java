/*
 * Wrapper pairing a return code and message string with a single HealthRecordUser in data;
 * getData() returns that record directly, or null when it was never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 健康档案详情
 */
public class HealthRecordUserInfo implements Serializable {
    private static final long serialVersionUID = 8663560861283258247L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private HealthRecordUser data;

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

    public HealthRecordUser getData() {
        return data;
    }

    public void setData(HealthRecordUser data) {
        this.data = data;
    }
}
