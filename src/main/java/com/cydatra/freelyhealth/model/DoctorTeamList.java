/*
 * Response wrapper whose data, a nested DoctorTeamListDetails, holds the list of DoctorTeam
 * entries. Callers go through getData() and then getTeams(), and either step may yield null.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 医生团队列表
 */
public class DoctorTeamList implements Serializable {
    private static final long serialVersionUID = 713389649391914178L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private DoctorTeamListDetails data;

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

    public DoctorTeamListDetails getData() {
        return data;
    }

    public void setData(DoctorTeamListDetails data) {
        this.data = data;
    }

    public static class DoctorTeamListDetails implements Serializable {
        private static final long serialVersionUID = 6136351862838451173L;
        private List<DoctorTeam> teams;

        /**
         * Returns the held list itself rather than a copy, so changes made through it show up in
         * this object and in anything else sharing the list.
         */
        public List<DoctorTeam> getTeams() {
            return teams;
        }

        public void setTeams(List<DoctorTeam> teams) {
            this.teams = teams;
        }
    }
}
