/*
 * Models the reply to a hospital or department search: a return code and a message next to a
 * SearchInfoListDetails payload that holds two result lists. Both lists use the
 * HospitalsQueryCriteria type. Nothing here validates or copies the data, so callers must expect
 * data or either list to be null.
 */
package com.cydatra.freelyhealth.model.mine;

import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;
import java.io.Serializable;
import java.util.List;

/**
 * @description 医院/科室搜索结果
 */
public class SearchInfoList implements Serializable {
    private static final long serialVersionUID = 764506945198066469L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * The payload. It is null until set, for example when the reply carried no data.
     */
    private SearchInfoListDetails data;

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

    public SearchInfoListDetails getData() {
        return data;
    }

    public void setData(SearchInfoListDetails data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an outer SearchInfoList and serializes on
     * its own.
     */
    public static class SearchInfoListDetails implements Serializable {
        private static final long serialVersionUID = 8070966344784685216L;
        private List<HospitalsQueryCriteria> hospitals;
        /**
         * Departments reuse the hospital type, so both lists are read through the same accessors.
         */
        private List<HospitalsQueryCriteria> departments;

        public List<HospitalsQueryCriteria> getHospitals() {
            return hospitals;
        }

        public void setHospitals(List<HospitalsQueryCriteria> hospitals) {
            this.hospitals = hospitals;
        }

        public List<HospitalsQueryCriteria> getDepartments() {
            return departments;
        }

        public void setDepartments(List<HospitalsQueryCriteria> departments) {
            this.departments = departments;
        }
    }
}
