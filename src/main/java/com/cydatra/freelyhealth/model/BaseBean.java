/*
 * Reply with only returncode and msg, for calls whose answer carries no data. The other reply
 * classes declare these two fields themselves; none of them extends this one.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 只有返回值的应答
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 5514014668043163203L;
    private String returncode;//返回值
    private String msg;//返回字符串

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
}
