/*
 * Wraps a response whose payload groups three lists of different types: ForumQuestion,
 * ScienceInfomation and DoctorTeam. The outer class adds a return code and a message and prints
 * the payload through its toString. Access goes through getData() and then one list getter, and
 * either step may return null because no defaults are set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

public class TumourArea implements Serializable {

    private static final long serialVersionUID = 8645440605227985660L;
    private String returncode;
    private String msg;
    /**
     * Typed with the nested TumourAreaDeatils class as spelled; renaming that class means updating
     * this field and both of its accessors.
     */
    private TumourAreaDeatils data;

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

    public TumourAreaDeatils getData() {
        return data;
    }

    public void setData(TumourAreaDeatils data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TumourArea{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: it holds a reference to its TumourArea and needs one to be
     * instantiated.
     */
    public class TumourAreaDeatils {
        private List<ForumQuestion> questions;
        private List<ScienceInfomation> informations;
        private List<DoctorTeam> teams;

        public List<DoctorTeam> getTeams() {
            return teams;
        }

        public void setTeams(List<DoctorTeam> teams) {
            this.teams = teams;
        }

        public List<ScienceInfomation> getInformations() {
            return informations;
        }

        public void setInformations(List<ScienceInfomation> informations) {
            this.informations = informations;
        }

        public List<ForumQuestion> getQuestions() {
            return questions;
        }

        public void setQuestions(List<ForumQuestion> questions) {
            this.questions = questions;
        }

        @Override
        public String toString() {
            // Prints teams first, then informations and questions, the reverse of declaration
            // order.
            return "TumourAreaDeatils{" +
                    "teams=" + teams +
                    ", informations=" + informations +
                    ", questions=" + questions +
                    '}';
        }
    }
}
