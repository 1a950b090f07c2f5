/*
 * Carries a price result as a result code, a message and a PriceInfoDetails payload of three
 * amount strings. Because the amounts are text, no sum is computed here: sumprice is stored as
 * given, not derived from price and couponprice. PriceInfoDetails is a non-static inner class,
 * created through an enclosing PriceInfo.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 *@description 订单价格详情
 */

public class PriceInfo implements Serializable {
    /**
     * Serialization stream identifier; changing it breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = 5306484311204365943L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private PriceInfoDetails data;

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

    public PriceInfoDetails getData() {
        return data;
    }

    public void setData(PriceInfoDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // PriceInfoDetails declares no toString, so data prints in Object's default form, the
        // class name and a hash code, rather than its amounts.
        return "PriceInfo{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class PriceInfoDetails implements Serializable {
        /**
         * All three amounts are null until set, and no setter checks or parses the text.
         */
        private String sumprice;//总价
        private String couponprice;//优惠卷金额
        private String price;//价格

        public String getSumprice() {
            return sumprice;
        }

        public void setSumprice(String sumprice) {
            this.sumprice = sumprice;
        }

        public String getCouponprice() {
            return couponprice;
        }

        public void setCouponprice(String couponprice) {
            this.couponprice = couponprice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
