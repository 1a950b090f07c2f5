/*
 * Response wrapper whose data, a nested HistoryReportDetails, holds the tjbgs list of
 * ReportDetails. A caller reaches the reports through getData() and then getTjbgs(), and either
 * may be null if unset.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 历史报告
 */
public class HistoryReport implements Serializable {
    private static final long serialVersionUID = 5425469898557841392L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private HistoryReportDetails data;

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

    public HistoryReportDetails getData() {
        return data;
    }

    public void setData(HistoryReportDetails data) {
        this.data = data;
    }

    public static class HistoryReportDetails implements Serializable {
        private static final long serialVersionUID = 6303924080796070985L;
        private List<ReportDetails> tjbgs;

        /**
         * Returns the stored list, not a copy, so edits made through it change this object's list.
         */
        public List<ReportDetails> getTjbgs() {
            return tjbgs;
        }

        public void setTjbgs(List<ReportDetails> tjbgs) {
            this.tjbgs = tjbgs;
        }
    }
}
