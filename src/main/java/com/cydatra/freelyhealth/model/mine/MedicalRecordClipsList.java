/*
 * Wrapper with a return code, a message string and MedicalRecordClipsListDetails, which holds a
 * counts string next to the list of MedicalRecordClip entries. Callers read getData() then
 * getList() or getCounts(), and each step may be null when unset.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 病历夹列表
 */
public class MedicalRecordClipsList implements Serializable {
    private static final long serialVersionUID = 5061969879396036702L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private MedicalRecordClipsListDetails data;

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

    public MedicalRecordClipsListDetails getData() {
        return data;
    }

    public void setData(MedicalRecordClipsListDetails data) {
        this.data = data;
    }

    /**
     * Serializable on its own, with its own version number.
     */
    public static class MedicalRecordClipsListDetails implements Serializable {
        private static final long serialVersionUID = 602862272972651923L;
        /**
         * Stored separately from list and as text, so nothing here makes it equal list.size();
         * compare or parse it explicitly.
         */
        private String counts;
        private List<MedicalRecordClip> list;

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public List<MedicalRecordClip> getList() {
            return list;
        }

        public void setList(List<MedicalRecordClip> list) {
            this.list = list;
        }
    }
}
