/*
 * Wrapper with a return code, a message string and MedicalRecordsListDetails, which carries a
 * count string and the list of MedicalRecord entries. Callers reach records through getData() then
 * getList(), and each step may be null when its field was never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 病历列表
 */
public class MedicalRecordsList implements Serializable {
    private static final long serialVersionUID = 1710743544455446014L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private MedicalRecordsListDetails data;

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

    public MedicalRecordsListDetails getData() {
        return data;
    }

    public void setData(MedicalRecordsListDetails data) {
        this.data = data;
    }

    public static class MedicalRecordsListDetails implements Serializable {
        private static final long serialVersionUID = 9205675623381661509L;
        /**
         * Text held apart from list, so nothing here makes it match list.size(); parse it before
         * using it as a number.
         */
        private String count;
        private List<MedicalRecord> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<MedicalRecord> getList() {
            return list;
        }

        public void setList(List<MedicalRecord> list) {
            this.list = list;
        }
    }
}
