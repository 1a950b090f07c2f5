/*
 * Carries a coupon-eligibility result as a result code, a message and a QueryGetCouponDetails
 * payload holding one canget string. The payload is a non-static inner class, so an instance is
 * created through an enclosing QueryGetCoupon.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 是否能领取优惠卷
 */

public class QueryGetCoupon implements Serializable {
    private static final long serialVersionUID = 5193403440058280360L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until setData is called, so getData may return null.
     */
    private QueryGetCouponDetails data;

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

    public QueryGetCouponDetails getData() {
        return data;
    }

    public void setData(QueryGetCouponDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QueryGetCoupon{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class QueryGetCouponDetails implements Serializable {
        /**
         * A string rather than a boolean, so callers compare its text; no value is checked or
         * converted here.
         */
        private String canget;//是否能领取优惠卷

        public String getCanget() {
            return canget;
        }

        public void setCanget(String canget) {
            this.canget = canget;
        }

        @Override
        public String toString() {
            // Prints canget quoted, or null when unset.
            return "QueryGetCouponDetails{" +
                    "canget='" + canget + '\'' +
                    '}';
        }
    }
}
