/*
 * Response envelope for an order's add-on items: returncode and msg sit beside data, which carries
 * taocanname, the patient name and phone, and a status, and lists the OrderAddition entries. The
 * nested class mixes flat order fields with the list, so one response object carries both the
 * summary and the items. Nothing links the summary fields to the list; they are set independently
 * and may disagree.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 订单加项列表
 */
public class OrderAdditionList implements Serializable {
    private static final long serialVersionUID = 4123891982399298875L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private OrderAdditionListDetails data;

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

    public OrderAdditionListDetails getData() {
        return data;
    }

    public void setData(OrderAdditionListDetails data) {
        this.data = data;
    }

    public static class OrderAdditionListDetails implements Serializable {
        private static final long serialVersionUID = 8716514050149857111L;
        /**
         * Same field name as OrderAddition.taocanname but a separate value, so setting one never
         * updates the other.
         */
        private String taocanname;
        private String patientname;
        private String patientphone;
        private String status;
        /**
         * Null until set, so iterating over it without a null check throws NullPointerException.
         */
        private List<OrderAddition> ordersAdditional;

        public String getTaocanname() {
            return taocanname;
        }

        public void setTaocanname(String taocanname) {
            this.taocanname = taocanname;
        }

        public String getPatientname() {
            return patientname;
        }

        public void setPatientname(String patientname) {
            this.patientname = patientname;
        }

        public String getPatientphone() {
            return patientphone;
        }

        public void setPatientphone(String patientphone) {
            this.patientphone = patientphone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<OrderAddition> getOrdersAdditional() {
            return ordersAdditional;
        }

        public void setOrdersAdditional(List<OrderAddition> ordersAdditional) {
            this.ordersAdditional = ordersAdditional;
        }
    }
}
