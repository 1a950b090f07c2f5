/*
 * Reply with returncode, msg and one CancerDetails as data. data is null until set, so getData()
 * is checked before its fields are read.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 癌症详情
 */
public class CancerDetailsInfo implements Serializable {
    private static final long serialVersionUID = 7228402678994317029L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private CancerDetails data;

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

    public CancerDetails getData() {
        return data;
    }

    public void setData(CancerDetails data) {
        this.data = data;
    }
}
