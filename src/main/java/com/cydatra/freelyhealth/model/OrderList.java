/*
 * Response envelope for a list of orders: returncode and msg sit beside data, whose orders field
 * holds Order items. The envelope, the details class and Order are all Serializable, so the full
 * response can be serialized as one graph.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 订单列表
 */
public class OrderList implements Serializable {
    private static final long serialVersionUID = 3227503156477177058L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private OrderListDetails data;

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

    public OrderListDetails getData() {
        return data;
    }

    public void setData(OrderListDetails data) {
        this.data = data;
    }

    public static class OrderListDetails implements Serializable {
        private static final long serialVersionUID = 1287504867445469604L;
        /**
         * Returned by reference, so edits made by a caller are visible through this object.
         */
        private List<Order> orders;

        public List<Order> getOrders() {
            return orders;
        }

        public void setOrders(List<Order> orders) {
            this.orders = orders;
        }
    }
}
