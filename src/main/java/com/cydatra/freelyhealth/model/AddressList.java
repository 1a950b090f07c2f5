/*
 * Reply holding Address results. returncode and msg give the outcome, and data nests the list in
 * jigous. A reader reaches the items as getData().getJigous(), and either step may be null when
 * nothing was set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 地址搜索结果
 */
public class AddressList implements Serializable {
    private static final long serialVersionUID = 8091006931376059718L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private AddressListDetails data;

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

    public AddressListDetails getData() {
        return data;
    }

    public void setData(AddressListDetails data) {
        this.data = data;
    }

    /**
     * Wrapper for jigous, the Address list of the reply. The list is null until set, which differs
     * from an empty result.
     */
    public static class AddressListDetails implements Serializable {
        private static final long serialVersionUID = 2853805656094062806L;
        private List<Address> jigous;

        public List<Address> getJigous() {
            return jigous;
        }

        public void setJigous(List<Address> jigous) {
            this.jigous = jigous;
        }
    }
}
