/*
 * Response wrapper whose nested IndexsListDetails payload holds an indexs list of BodyIndex
 * entries, reached through getData() and then getIndexs(); either call returns null if its field
 * was never set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 指标列表
 */
public class IndexsList implements Serializable {
    private static final long serialVersionUID = 3675064197340135332L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private IndexsListDetails data;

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

    public IndexsListDetails getData() {
        return data;
    }

    public void setData(IndexsListDetails data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so the outer wrapper can be serialized with a non-null data
     * field and carries no hidden reference to an enclosing instance.
     */
    public static class IndexsListDetails implements Serializable {
        private static final long serialVersionUID = 3561109212163645945L;
        private List<BodyIndex> indexs;

        public List<BodyIndex> getIndexs() {
            return indexs;
        }

        public void setIndexs(List<BodyIndex> indexs) {
            this.indexs = indexs;
        }
    }
}
