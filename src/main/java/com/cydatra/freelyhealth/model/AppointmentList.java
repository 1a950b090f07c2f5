/*
 * Reply holding Appointment records. returncode and msg report the outcome, and data nests the
 * list in yuyues. A reader reaches the records as getData().getYuyues(), checking each step for
 * null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 体检预约列表
 */
public class AppointmentList implements Serializable {
    private static final long serialVersionUID = 46283614794119440L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private AppointmentListDetails data;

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

    public AppointmentListDetails getData() {
        return data;
    }

    public void setData(AppointmentListDetails data) {
        this.data = data;
    }

    /**
     * Wrapper for yuyues. The list stays null, not empty, until setYuyues is called or a parser
     * fills it.
     */
    public static class AppointmentListDetails implements Serializable {
        private static final long serialVersionUID = 3885044057157434746L;
        private List<Appointment> yuyues;

        public List<Appointment> getYuyues() {
            return yuyues;
        }

        public void setYuyues(List<Appointment> yuyues) {
            this.yuyues = yuyues;
        }
    }
}
