/*
 * Wrapper with a return code, a message string and data held as a single String rather than a
 * nested object, so callers get the raw value and interpret it themselves.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 体检预约结果
 */
public class YuYueInfo implements Serializable {
    private static final long serialVersionUID = 468554790798457732L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
