/*
 * Wrapper that pairs a return code and message string with a HealthHistoryInfoDetails, which in
 * turn holds one HealthHistory; reaching the entry takes getData() then getOne(), each of which
 * may return null.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 健康史详情
 */
public class HealthHistoryInfo implements Serializable {
    private static final long serialVersionUID = 2247256585841885978L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private HealthHistoryInfoDetails data;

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

    public HealthHistoryInfoDetails getData() {
        return data;
    }

    public void setData(HealthHistoryInfoDetails data) {
        this.data = data;
    }
}
