/*
 * Carries a result code, a message and a PhysicalExaminationDetails payload that groups a zilist
 * string with two separate TreatmentGoods lists, services and tjs. Nothing in this code links the
 * two lists to each other or to zilist. The payload is a non-static inner class, so it is created
 * through an enclosing PhysicalExaminationList.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 体检套餐
 */

public class PhysicalExaminationList implements Serializable {
    /**
     * Serialization stream identifier; changing it makes older serialized instances unreadable.
     */
    private static final long serialVersionUID = 8252673055413322148L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until setData is called; getData does not create a default payload.
     */
    private PhysicalExaminationDetails data;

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

    public PhysicalExaminationDetails getData() {
        return data;
    }

    public void setData(PhysicalExaminationDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TreatmentGoodsList{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class PhysicalExaminationDetails{
        private String zilist;//规则
        /**
         * Both lists stay null until set, and each setter stores the given list reference, so
         * later changes made by the caller are seen here.
         */
        private List<TreatmentGoods> services;
        private List<TreatmentGoods> tjs;

        public String getZilist() {
            return zilist;
        }

        public void setZilist(String zilist) {
            this.zilist = zilist;
        }

        public List<TreatmentGoods> getTjs() {
            return tjs;
        }

        public void setTjs(List<TreatmentGoods> tjs) {
            this.tjs = tjs;
        }

        public List<TreatmentGoods> getServices() {
            return services;
        }

        public void setServices(List<TreatmentGoods> services) {
            this.services = services;
        }

        @Override
        public String toString() {
            // Prints zilist quoted and both lists through List.toString, in field order.
            return "PhysicalExaminationDetails{" +
                    "zilist='" + zilist + '\'' +
                    ", services=" + services +
                    ", tjs=" + tjs +
                    '}';
        }
    }
}
