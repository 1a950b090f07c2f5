/*
 * Reply holding ConsultationRequestInfo entries. returncode and msg report the outcome, and data
 * nests the entries in huizhens. A reader reaches them as getData().getHuizhens(), where either
 * step may be null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 会诊列表
 */
public class ConsultationList implements Serializable {
    private static final long serialVersionUID = 8221298116418493721L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private ConsultationListDetails data;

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

    public ConsultationListDetails getData() {
        return data;
    }

    public void setData(ConsultationListDetails data) {
        this.data = data;
    }

    /**
     * Wrapper for huizhens. The list stays null, not empty, until setHuizhens is called or a
     * parser fills it.
     */
    public static class ConsultationListDetails implements Serializable {
        private static final long serialVersionUID = 1649524605485429709L;
        private List<ConsultationRequestInfo> huizhens;

        public List<ConsultationRequestInfo> getHuizhens() {
            return huizhens;
        }

        public void setHuizhens(List<ConsultationRequestInfo> huizhens) {
            this.huizhens = huizhens;
        }
    }
}
