/*
 * Wraps a response whose payload is a single list of TreatmentGoodsDetails under tjs, alongside a
 * return code and a message. Callers read getData().getTjs(), checking both steps for null since
 * nothing sets defaults.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

public class TianJianList implements Serializable {

    private static final long serialVersionUID = 8252673055413322148L;
    private String returncode;
    private String msg;
    private TianJianListDetails data;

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

    public TianJianListDetails getData() {
        return data;
    }

    public void setData(TianJianListDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TianJianList{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class; instances keep a reference to an enclosing TianJianList and need one
     * to be created.
     */
    public class TianJianListDetails {
        private List<TreatmentGoodsDetails> tjs;

        public List<TreatmentGoodsDetails> getTjs() {
            return tjs;
        }

        public void setTjs(List<TreatmentGoodsDetails> tjs) {
            this.tjs = tjs;
        }

        /**
         * The list prints through its own toString, so each element's toString appears in the
         * output.
         */
        @Override
        public String toString() {
            return "AddressListDetails{" +
                    "tjs=" + tjs +
                    '}';
        }
    }
}
