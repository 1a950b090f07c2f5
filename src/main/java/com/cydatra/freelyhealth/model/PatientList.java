/*
 * Carries a patient-list result as a result code, a message and a PatientListDetails payload
 * holding one list of Patient. The payload is a non-static inner class, so each instance is tied
 * to the PatientList it was created from (outer.new PatientListDetails()).
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 就诊人列表
 */

public class PatientList implements Serializable {
    private static final long serialVersionUID = 6651176759077295624L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until setData is called, so getData can return null.
     */
    private PatientListDetails data;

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

    public PatientListDetails getData() {
        return data;
    }

    public void setData(PatientListDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The nested payload prints through PatientListDetails.toString, and a missing payload
        // prints as null.
        return "PatientList{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class PatientListDetails {
        /**
         * Stored and returned by reference with no copy. It is null until setBlpeoples runs.
         */
        private List<Patient> blpeoples;//就诊人列表

        public List<Patient> getBlpeoples() {
            return blpeoples;
        }

        public void setBlpeoples(List<Patient> blpeoples) {
            this.blpeoples = blpeoples;
        }

        @Override
        public String toString() {
            return "PatientListDetails{" +
                    "blpeoples=" + blpeoples +
                    '}';
        }
    }
}
