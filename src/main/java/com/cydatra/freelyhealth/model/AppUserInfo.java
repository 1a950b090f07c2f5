/*
 * Reply with returncode and msg plus one User as data. Unlike the list replies it has no nested
 * holder: the user object sits in data directly and is null until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 用户信息
 */
public class AppUserInfo implements Serializable {
    private static final long serialVersionUID = 1947126203966002871L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private User data;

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

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
