/*
 * Wrapper with a return code, a message string and HealthHistoryListDetails, whose list holds the
 * HealthHistory entries. Callers read getData() then getList(); both steps yield null when unset,
 * and an empty list is stored as is.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 健康史列表
 */
public class HealthHistoryList implements Serializable {
    private static final long serialVersionUID = 8426663956305205572L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private HealthHistoryListDetails data;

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

    public HealthHistoryListDetails getData() {
        return data;
    }

    public void setData(HealthHistoryListDetails data) {
        this.data = data;
    }

    /**
     * Static nested holder with its own serial version; setList keeps the caller's list reference
     * rather than copying it.
     */
    public static class HealthHistoryListDetails implements Serializable {
        private static final long serialVersionUID = 1405120447737315021L;
        private List<HealthHistory> list;

        public List<HealthHistory> getList() {
            return list;
        }

        public void setList(List<HealthHistory> list) {
            this.list = list;
        }
    }
}
