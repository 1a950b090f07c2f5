/*
 * Wrapper that pairs a return code and message string with a data object, whose nested
 * UserMsgListDetails holds the list of UserMsg entries. Reaching a message takes getData() then
 * getUserMsgList(), and either step yields null when that field was never set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 消息列表
 */
public class UserMsgList implements Serializable {
    private static final long serialVersionUID = 744912866080237750L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private UserMsgListDetails data;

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

    public UserMsgListDetails getData() {
        return data;
    }

    public void setData(UserMsgListDetails data) {
        this.data = data;
    }

    /**
     * Static nested class, serializable on its own; setUserMsgList keeps the passed list reference
     * rather than copying it.
     */
    public static class UserMsgListDetails implements Serializable {
        private static final long serialVersionUID = 2380159807079337395L;
        private List<UserMsg> userMsgList;

        public List<UserMsg> getUserMsgList() {
            return userMsgList;
        }

        public void setUserMsgList(List<UserMsg> userMsgList) {
            this.userMsgList = userMsgList;
        }
    }
}
