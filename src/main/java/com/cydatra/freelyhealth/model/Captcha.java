/*
 * Reply carrying a captcha string under data.captcha, alongside returncode and msg. The value is
 * reached as getData().getCaptcha(), and both data and captcha are null until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 验证码
 */
public class Captcha implements Serializable {
    private static final long serialVersionUID = 1275793770391219852L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private CaptchaData data;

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

    public CaptchaData getData() {
        return data;
    }

    public void setData(CaptchaData data) {
        this.data = data;
    }

    /**
     * Nested holder of the captcha string, Serializable so that the reply as a whole can be
     * serialized.
     */
    public static class CaptchaData implements Serializable {
        private static final long serialVersionUID = 9017759633332788208L;
        private String captcha;

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }
}
