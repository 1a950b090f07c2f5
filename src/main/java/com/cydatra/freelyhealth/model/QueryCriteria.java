/*
 * Carries a query-criteria result as a result code, a message and a QueryCriteriaDeatils payload
 * holding two independent lists, one of City and one of DepartmentQueryCriteria. The payload is a
 * Serializable non-static inner class, so serializing it also carries the enclosing QueryCriteria.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 查询条件
 */

public class QueryCriteria implements Serializable {
    private static final long serialVersionUID = 8645440605227985660L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Null until setData is called.
     */
    private QueryCriteriaDeatils data;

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

    public QueryCriteriaDeatils getData() {
        return data;
    }

    public void setData(QueryCriteriaDeatils data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QueryCriteria{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public class QueryCriteriaDeatils implements Serializable {
        /**
         * Both lists are null until set, and they are stored and returned by reference, so the
         * caller and this object share the same list.
         */
        private List<City> citys;
        private List<DepartmentQueryCriteria> departments;

        public List<City> getCitys() {
            return citys;
        }

        public void setCitys(List<City> citys) {
            this.citys = citys;
        }

        public List<DepartmentQueryCriteria> getDepartments() {
            return departments;
        }

        public void setDepartments(List<DepartmentQueryCriteria> departments) {
            this.departments = departments;
        }

        @Override
        public String toString() {
            // Each list prints through List.toString, which calls each element's toString, and an
            // unset list prints as null.
            return "QueryCriteriaDeatils{" +
                    "citys=" + citys +
                    ", departments=" + departments +
                    '}';
        }
    }
}
