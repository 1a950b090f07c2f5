/*
 * Wrapper with a return code, a message string and HealthIndexsListDetails carrying the
 * HealthIndex list. Reading entries takes getData() then getList(), and each step returns null
 * when its field was never set.
 */
package com.cydatra.freelyhealth.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @description 健康指标列表
 */
public class HealthIndexsList implements Serializable {
    private static final long serialVersionUID = 3453414252081460170L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private HealthIndexsListDetails data;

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

    public HealthIndexsListDetails getData() {
        return data;
    }

    public void setData(HealthIndexsListDetails data) {
        this.data = data;
    }

    /**
     * Static nested holder with its own serial version; setList stores the passed list reference,
     * so later changes to that list are visible through getList.
     */
    public static class HealthIndexsListDetails implements Serializable {
        private static final long serialVersionUID = 6378840133748143090L;
        private List<HealthIndex> list;

        public List<HealthIndex> getList() {
            return list;
        }

        public void setList(List<HealthIndex> list) {
            this.list = list;
        }
    }
}
