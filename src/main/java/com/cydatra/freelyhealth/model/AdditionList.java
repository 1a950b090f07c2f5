/*
 * Reply to a request for Addition items. returncode and msg carry the outcome as text, and data
 * wraps the items in recommendTj. Every level is Serializable, which Java serialization needs in
 * order to write the whole reply, nested holder included.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 加项列表
 */
public class AdditionList implements Serializable {
    private static final long serialVersionUID = 1922690919236798731L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private AdditionListDetails data;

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

    public AdditionListDetails getData() {
        return data;
    }

    public void setData(AdditionListDetails data) {
        this.data = data;
    }

    /**
     * Holder of recommendTj. The list is null, not empty, until setRecommendTj is called or a
     * parser fills it, so a reader must check for null before iterating.
     */
    public static class AdditionListDetails implements Serializable {
        private static final long serialVersionUID = 174598058230138971L;
        private List<Addition> recommendTj;

        public List<Addition> getRecommendTj() {
            return recommendTj;
        }

        public void setRecommendTj(List<Addition> recommendTj) {
            this.recommendTj = recommendTj;
        }
    }
}
