/*
 * Response envelope for a list of medical records: returncode and msg accompany data, whose bllist
 * field holds the MedicalRecord entries. Every level is Serializable, so the envelope, its details
 * and the records can be serialized together as one graph.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 病历列表
 */
public class MedicalecordList implements Serializable {
    private static final long serialVersionUID = 91052083689852677L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private MedicalecordListDetails data;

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

    public MedicalecordListDetails getData() {
        return data;
    }

    public void setData(MedicalecordListDetails data) {
        this.data = data;
    }

    public static class MedicalecordListDetails implements Serializable {
        private static final long serialVersionUID = 1307581217873554649L;
        /**
         * Stored by reference and never defaulted, so a null bllist means the list was never set.
         */
        private List<MedicalRecord> bllist;

        public List<MedicalRecord> getBllist() {
            return bllist;
        }

        public void setBllist(List<MedicalRecord> bllist) {
            this.bllist = bllist;
        }
    }
}
