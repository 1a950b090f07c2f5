/*
 * Reply holding CancerDetails entries. returncode and msg report the outcome, and data nests the
 * list in aizhengs. A reader reaches the entries as getData().getAizhengs(), where either step may
 * be null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 癌症列表
 */
public class CancerList implements Serializable {
    private static final long serialVersionUID = 1204295471303415891L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private CancerListDetails data;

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

    public CancerListDetails getData() {
        return data;
    }

    public void setData(CancerListDetails data) {
        this.data = data;
    }

    /**
     * Wrapper for aizhengs. The list stays null, not empty, until setAizhengs is called or a
     * parser fills it.
     */
    public static class CancerListDetails implements Serializable {
        private static final long serialVersionUID = 1439469110509574081L;
        private List<CancerDetails> aizhengs;

        public List<CancerDetails> getAizhengs() {
            return aizhengs;
        }

        public void setAizhengs(List<CancerDetails> aizhengs) {
            this.aizhengs = aizhengs;
        }
    }
}
