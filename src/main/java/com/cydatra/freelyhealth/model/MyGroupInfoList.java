/*
 * Response envelope for a list of group entries: returncode and msg sit beside data, whose groups
 * field holds GroupInfoDetails items. The outer and nested classes each fix their own
 * serialVersionUID.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 我的群组
 */
public class MyGroupInfoList implements Serializable {
    private static final long serialVersionUID = 2736826499366995831L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private MyGroupInfoListDetails data;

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

    public MyGroupInfoListDetails getData() {
        return data;
    }

    public void setData(MyGroupInfoListDetails data) {
        this.data = data;
    }

    public static class MyGroupInfoListDetails implements Serializable {
        private static final long serialVersionUID = 3464210604447135900L;
        /**
         * Holds GroupInfoDetails objects by reference; the list is neither copied nor defaulted,
         * so it is null until set.
         */
        private List<GroupInfoDetails> groups;

        public List<GroupInfoDetails> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupInfoDetails> groups) {
            this.groups = groups;
        }
    }
}
