/*
 * Response wrapper for order creation: a return code and message plus an OrderInfoDetails payload,
 * declared as a nested static class, which carries the identifiers and price of the created order.
 * Both levels are Serializable, so the whole object graph can go through Java serialization, and
 * every field is a String that stays null until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 创建订单
 */
public class CreateOrderInfo implements Serializable {
    private static final long serialVersionUID = 5749186310932830575L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private OrderInfoDetails data;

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

    public OrderInfoDetails getData() {
        return data;
    }

    public void setData(OrderInfoDetails data) {
        this.data = data;
    }

    public static class OrderInfoDetails implements Serializable {
        private static final long serialVersionUID = 1506729497527797369L;
        /**
         * Four separate identifiers are held side by side; the class keeps them independent and
         * never derives one from another.
         */
        private String id;
        private String orderid;
        private String orderno;
        private String ordersAdditionalid;
        /**
         * Price as text, so a caller must parse it before any arithmetic; null means the value was
         * never set.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrdersAdditionalid() {
            return ordersAdditionalid;
        }

        public void setOrdersAdditionalid(String ordersAdditionalid) {
            this.ordersAdditionalid = ordersAdditionalid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
