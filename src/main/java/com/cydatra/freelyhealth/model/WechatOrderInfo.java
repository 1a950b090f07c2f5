/*
 * Wrapper holding a return code, a message string and a nested WechatOrder with the order's
 * payment parameters. Callers reach the parameters through getData(), which is null until setData
 * is called, then read each string field; nothing here builds, signs or checks those values.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 微信订单信息
 */
public class WechatOrderInfo implements Serializable {
    /**
     * Explicit serial version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 4585742239439178073L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private WechatOrder data;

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

    public WechatOrder getData() {
        return data;
    }

    public void setData(WechatOrder data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer WechatOrderInfo
     * instance; it carries its own serial version.
     */
    public static class WechatOrder implements Serializable {
        private static final long serialVersionUID = 7958423518151666627L;
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java, so the field cannot carry that exact name.
         */
        private String packageStr;
        private String noncestr;
        /**
         * timestamp and sign are kept as text exactly as set; no numeric conversion or signature
         * check is done here.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public void setPackageStr(String packageStr) {
            this.packageStr = packageStr;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
