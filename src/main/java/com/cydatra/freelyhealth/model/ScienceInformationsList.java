/*
 * Carries an information-list result as a result code, a message and a
 * ScienceInformationsListDetails payload holding one list of ScienceInfomation. The payload is a
 * Serializable non-static inner class, so it is created through an enclosing
 * ScienceInformationsList and serializing it also carries that outer object.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 百科信息列表
 */

public class ScienceInformationsList implements Serializable {
    private static final long serialVersionUID = -7168732111314976767L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until setData is called.
     */
    private ScienceInformationsListDetails data;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // The nested payload prints through ScienceInformationsListDetails.toString, or as null
        // when unset.
        return "ScienceInformationsList{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ScienceInformationsListDetails getData() {
        return data;
    }

    public void setData(ScienceInformationsListDetails data) {
        this.data = data;
    }

    public class ScienceInformationsListDetails implements Serializable {
        /**
         * Stored and returned by reference without copying, and null until setInformations runs.
         */
        private List<ScienceInfomation> informations;

        public List<ScienceInfomation> getInformations() {
            return informations;
        }

        public void setInformations(List<ScienceInfomation> informations) {
            this.informations = informations;
        }

        @Override
        public String toString() {
            return "ScienceInformationsListDetails{" +
                    "informations=" + informations +
                    '}';
        }
    }

}
