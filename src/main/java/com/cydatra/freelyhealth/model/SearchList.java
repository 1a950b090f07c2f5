/*
 * Holds a search result across five categories: hospitals, departments, posts, doctors and teams,
 * each a list of SearchData inside a nested payload. The outer object adds a return code and a
 * message. Callers reach a category by getData() and then its getter, checking for null at both
 * steps since no defaults are set. toString nests the payload's toString, so a single call prints
 * every list.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索首页
 */
public class SearchList implements Serializable {

    /**
     * Same numeric value as the id in SearchDoctorList; serialization compares ids per class, so
     * the overlap has no effect.
     */
    private static final long serialVersionUID = 1202109995620409263L;
    private String returncode;
    private String msg;
    private SearchListDetails data;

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

    public SearchListDetails getData() {
        return data;
    }

    public void setData(SearchListDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SearchList{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner, non-static class, so it keeps a reference to its enclosing SearchList and cannot be
     * built without one.
     */
    public class SearchListDetails {
        /**
         * All five lists share the SearchData element type, so an item's category is known only
         * from which list holds it, not from the item itself.
         */
        private List<SearchData> hospitals;
        private List<SearchData> departments;
        private List<SearchData> posts;
        private List<SearchData> doctors;
        private List<SearchData> teams;

        public List<SearchData> getTeams() {
            return teams;
        }

        public void setTeams(List<SearchData> teams) {
            this.teams = teams;
        }

        public List<SearchData> getDoctors() {
            return doctors;
        }

        public void setDoctors(List<SearchData> doctors) {
            this.doctors = doctors;
        }

        public List<SearchData> getHospitals() {
            return hospitals;
        }

        public void setHospitals(List<SearchData> hospitals) {
            this.hospitals = hospitals;
        }

        public List<SearchData> getDepartments() {
            return departments;
        }

        public void setDepartments(List<SearchData> departments) {
            this.departments = departments;
        }

        public List<SearchData> getPosts() {
            return posts;
        }

        public void setPosts(List<SearchData> posts) {
            this.posts = posts;
        }

        /**
         * Prints hospitals, departments, posts, doctors, teams, following declaration order rather
         * than the order of the getters.
         */
        @Override
        public String toString() {
            return "SearchListDetails{" +
                    "hospitals=" + hospitals +
                    ", departments=" + departments +
                    ", posts=" + posts +
                    ", doctors=" + doctors +
                    ", teams=" + teams +
                    '}';
        }
    }
}
