/*
 * Wraps a doctor search response: a return code, a message and a nested payload holding an id plus
 * two lists of SearchDoctor. Callers go through getData(), then getPeoples() or getDoctors(); both
 * lists share one element type, and nothing here decides which list a record belongs in. Every
 * reference starts null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

public class SearchDoctorList implements Serializable {

    /**
     * This value equals the id in SearchList; serialization checks each class's id only against
     * its own stored form, so the match ties nothing together.
     */
    private static final long serialVersionUID = 1202109995620409263L;
    private String returncode;
    private String msg;
    private SearchDoctorListDetails data;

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

    public SearchDoctorListDetails getData() {
        return data;
    }

    public void setData(SearchDoctorListDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SearchDoctorList{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: instances need an enclosing SearchDoctorList and keep a reference to
     * it.
     */
    public class SearchDoctorListDetails {
        private String id;
        /**
         * peoples and doctors are separate lists; a caller that wants every hit must read both and
         * handle either being null.
         */
        private List<SearchDoctor> peoples;
        private List<SearchDoctor> doctors;

        public List<SearchDoctor> getDoctors() {
            return doctors;
        }

        public void setDoctors(List<SearchDoctor> doctors) {
            this.doctors = doctors;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<SearchDoctor> getPeoples() {
            return peoples;
        }

        public void setPeoples(List<SearchDoctor> peoples) {
            this.peoples = peoples;
        }

        @Override
        public String toString() {
            return "SearchDoctorListDetails{" +
                    "id='" + id + '\'' +
                    ", peoples=" + peoples +
                    ", doctors=" + doctors +
                    '}';
        }
    }
}
