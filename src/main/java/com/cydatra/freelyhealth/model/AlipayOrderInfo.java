/*
 * Reply whose only payload is data.info, a single string used as given. returncode and msg report
 * the outcome. data, and info inside it, stay null until set, so a caller reads
 * getData().getInfo() only after checking data.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 支付宝订单信息
 */
public class AlipayOrderInfo implements Serializable {
    private static final long serialVersionUID = 4788014087811151283L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private AlipayOrderInfoDetails data;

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

    public AlipayOrderInfoDetails getData() {
        return data;
    }

    public void setData(AlipayOrderInfoDetails data) {
        this.data = data;
    }

    /**
     * Nested holder kept Serializable so that the reply as a whole can be serialized.
     */
    public static class AlipayOrderInfoDetails implements Serializable {
        private static final long serialVersionUID = 4616911436556945214L;
        private String info;//签名后的订单串

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
