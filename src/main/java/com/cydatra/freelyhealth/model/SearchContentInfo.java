/*
 * Holds one search response: a return code, a message and a data payload whose nested type groups
 * three lists of search hits, each typed with another model class. Callers read getData() and then
 * one of the list getters; either step can yield null because nothing here sets defaults. toString
 * on the outer object folds in the payload's own toString, which in turn prints each list element.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

public class SearchContentInfo implements Serializable { //搜索到的团队

    /**
     * Fixed version id that Java serialization compares when reading; changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 2344096551947208760L;
    private String returncode;
    private String msg;
    /**
     * Null until setData is called; the three lists are reachable only through this reference.
     */
    private SearchContentInfoDetails data;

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

    public SearchContentInfoDetails getData() {
        return data;
    }

    public void setData(SearchContentInfoDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SearchContentInfoDetails{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance carries a hidden reference to an enclosing
     * SearchContentInfo and must be created as outer.new SearchContentInfoDetails() from outside
     * the class.
     */
    public class SearchContentInfoDetails {

        private List<DoctorTeam> team;
        /**
         * Each of the three lists may be null or empty on its own; nothing checks that they are
         * filled together.
         */
        private List<CancerDetails> zl_aizheng;
        private List<ScienceInfomation> indexsdetails;

        public List<DoctorTeam> getTeam() {
            return team;
        }

        public void setTeam(List<DoctorTeam> team) {
            this.team = team;
        }

        public List<CancerDetails> getZl_aizheng() {
            return zl_aizheng;
        }

        public void setZl_aizheng(List<CancerDetails> zl_aizheng) {
            this.zl_aizheng = zl_aizheng;
        }

        public List<ScienceInfomation> getIndexsdetails() {
            return indexsdetails;
        }

        public void setIndexsdetails(List<ScienceInfomation> indexsdetails) {
            this.indexsdetails = indexsdetails;
        }

        /**
         * Lists print through their own toString, so each element's toString appears inside the
         * output.
         */
        @Override
        public String toString() {
            return "SearchContentInfoDetails{" +
                    "team=" + team +
                    ", zl_aizheng=" + zl_aizheng +
                    ", indexsdetails=" + indexsdetails +
                    '}';
        }
    }
}
