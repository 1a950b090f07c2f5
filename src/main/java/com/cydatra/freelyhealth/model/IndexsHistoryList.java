/*
 * Response wrapper whose nested IndexsHistoryListDetails payload holds an indexsdetails list of
 * BodyIndex entries. It shares its element type with IndexsList but uses a different field name,
 * so the two wrappers are not interchangeable.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 指标历史
 */
public class IndexsHistoryList implements Serializable {
    private static final long serialVersionUID = 2412399293433448797L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private IndexsHistoryListDetails data;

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

    public IndexsHistoryListDetails getData() {
        return data;
    }

    public void setData(IndexsHistoryListDetails data) {
        this.data = data;
    }

    public static class IndexsHistoryListDetails implements Serializable {
        private static final long serialVersionUID = 1568151170811194400L;
        private List<BodyIndex> indexsdetails;

        /**
         * Returns the held list itself, so callers that modify it change the list stored here.
         */
        public List<BodyIndex> getIndexsdetails() {
            return indexsdetails;
        }

        public void setIndexsdetails(List<BodyIndex> indexsdetails) {
            this.indexsdetails = indexsdetails;
        }
    }
}
