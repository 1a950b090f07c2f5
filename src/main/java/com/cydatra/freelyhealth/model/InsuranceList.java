/*
 * Response envelope whose data holds plans, a list of InsuranceInfo items, next to the returncode
 * and msg strings. The outer and nested classes each declare their own serialVersionUID, so each
 * class's serialized form is versioned on its own.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 保险列表
 */
public class InsuranceList implements Serializable {
    private static final long serialVersionUID = 4033180179655987193L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private InsuranceListData data;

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

    public InsuranceListData getData() {
        return data;
    }

    public void setData(InsuranceListData data) {
        this.data = data;
    }

    public static class InsuranceListData implements Serializable {
        private static final long serialVersionUID = 6370735710433725905L;
        /**
         * Null until set; an empty list and a missing one are distinct states here.
         */
        private List<InsuranceInfo> plans;

        public List<InsuranceInfo> getPlans() {
            return plans;
        }

        public void setPlans(List<InsuranceInfo> plans) {
            this.plans = plans;
        }
    }
}
