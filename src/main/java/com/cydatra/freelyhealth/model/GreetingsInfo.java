/*
 * Response wrapper for a greeting: beside the return code and message, the nested
 * GreetingsInfoDetails payload holds a title and a sentence. The payload is a static nested
 * Serializable class, so it can exist and be serialized without an enclosing GreetingsInfo.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 问候语
 */
public class GreetingsInfo implements Serializable {
    private static final long serialVersionUID = 6547685190319866357L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private GreetingsInfoDetails data;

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

    public GreetingsInfoDetails getData() {
        return data;
    }

    public void setData(GreetingsInfoDetails data) {
        this.data = data;
    }

    public static class GreetingsInfoDetails implements Serializable {
        private static final long serialVersionUID = 2693016516842181881L;
        private String title;
        /**
         * Title and sentence are independent strings; either may be null while the other is set.
         */
        private String sentence;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }
    }
}
