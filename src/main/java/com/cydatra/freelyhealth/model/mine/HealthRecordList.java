/*
 * Wrapper with a return code, a message string and HealthRecordListDetails, whose list holds
 * HealthRecordUser entries. Callers go through getData() then getList(); a null at either step
 * means that field was never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 健康档案列表
 */
public class HealthRecordList implements Serializable {
    private static final long serialVersionUID = 9151484073216827910L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private HealthRecordListDetails data;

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

    public HealthRecordListDetails getData() {
        return data;
    }

    public void setData(HealthRecordListDetails data) {
        this.data = data;
    }

    /**
     * Static nested class, serializable with its own version number; the list is kept by
     * reference, not copied.
     */
    public static class HealthRecordListDetails implements Serializable {
        private static final long serialVersionUID = 1159395991343765193L;
        private List<HealthRecordUser> list;

        public List<HealthRecordUser> getList() {
            return list;
        }

        public void setList(List<HealthRecordUser> list) {
            this.list = list;
        }
    }
}
