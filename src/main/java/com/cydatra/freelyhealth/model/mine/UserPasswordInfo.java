/*
 * Models the reply about the user's safety password: a return code, a message and a UserPassword
 * payload with an id and a hasPasswd value. All values are Strings, stored and returned exactly as
 * set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;

/**
 * @description 安全密码
 */
public class UserPasswordInfo implements Serializable {
    private static final long serialVersionUID = 5490401662816668075L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until set, so a reply without data leaves it null.
     */
    private UserPassword data;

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

    public UserPassword getData() {
        return data;
    }

    public void setData(UserPassword data) {
        this.data = data;
    }

    public static class UserPassword implements Serializable {
        private static final long serialVersionUID = 4373830480625736721L;
        private String id;
        /**
         * Kept as a String rather than a boolean and never parsed here, so it holds whatever text
         * the reply carried.
         */
        private String hasPasswd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHasPasswd() {
            return hasPasswd;
        }

        public void setHasPasswd(String hasPasswd) {
            this.hasPasswd = hasPasswd;
        }
    }
}
