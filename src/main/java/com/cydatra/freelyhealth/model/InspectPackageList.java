/*
 * Envelope for a list response: returncode and msg sit beside data, whose only field is
 * checkYuyueList, a list of InspectPackage entries. The list is stored and returned by reference,
 * so a caller that changes it changes what this object holds.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 首页服务入口列表
 */
public class InspectPackageList implements Serializable {
    private static final long serialVersionUID = 6430631940215586532L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private InspectPackageListDetails data;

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

    public InspectPackageListDetails getData() {
        return data;
    }

    public void setData(InspectPackageListDetails data) {
        this.data = data;
    }

    public static class InspectPackageListDetails implements Serializable {
        private static final long serialVersionUID = 868821893340568924L;
        /**
         * May be null as well as empty, because no default list is created.
         */
        private List<InspectPackage> checkYuyueList;

        public List<InspectPackage> getCheckYuyueList() {
            return checkYuyueList;
        }

        public void setCheckYuyueList(List<InspectPackage> checkYuyueList) {
            this.checkYuyueList = checkYuyueList;
        }
    }
}
