/*
 * Response wrapper whose nested ImToKenDetails payload carries a single imtoken string beside the
 * return code and message. Reading the token takes getData() and then getImtoken(), and either
 * step may return null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 融云token
 */
public class ImToKen implements Serializable {
    private static final long serialVersionUID = 6786780097326738319L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private ImToKenDetails data;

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

    public ImToKenDetails getData() {
        return data;
    }

    public void setData(ImToKenDetails data) {
        this.data = data;
    }

    public static class ImToKenDetails implements Serializable {
        private static final long serialVersionUID = 377421269134377150L;
        /**
         * Held as plain text in a Serializable object, so serializing this wrapper writes the
         * token value out along with it.
         */
        private String imtoken;

        public String getImtoken() {
            return imtoken;
        }

        public void setImtoken(String imtoken) {
            this.imtoken = imtoken;
        }
    }
}
