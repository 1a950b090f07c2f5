/*
 * Response envelope for one team: returncode and msg sit beside data, a Deatils object with the
 * team name, the l-prefixed fields lname, ljob, lhname and lfacepath, an introduction, chatid,
 * shareurl and a list of TeamMember entries. Every value except members is a string. None is
 * validated, and each setter stores what it receives, including null. The outer and nested classes
 * each fix their own serialVersionUID.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * @description 团队详情
 */
public class TeamDetails implements Serializable {
    private static final long serialVersionUID = 4531845666031116427L;
    private String returncode;//返回值
    private String msg;//返回字符串
    /**
     * Typed as the nested Deatils class declared below, and null until setData is called.
     */
    private Deatils data;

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

    public Deatils getData() {
        return data;
    }

    public void setData(Deatils data) {
        this.data = data;
    }

    /**
     * Static nested, so it carries no reference to an enclosing TeamDetails and can be built and
     * serialized on its own.
     */
    public static class Deatils implements Serializable {
        private static final long serialVersionUID = 1841797756594696904L;
        private String name;//团队名称
        private String lname;
        private String ljob;//职称
        private String lhname;//医院名称
        private String lfacepath;
        private String introduction;//团队介绍
        /**
         * Stored as given, with no check on its content.
         */
        private String chatid;
        private String shareurl;
        /**
         * Null until set, and kept by reference, so changes a caller makes to the list are seen
         * here.
         */
        private List<TeamMember> members;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getLjob() {
            return ljob;
        }

        public void setLjob(String ljob) {
            this.ljob = ljob;
        }

        public String getLhname() {
            return lhname;
        }

        public void setLhname(String lhname) {
            this.lhname = lhname;
        }

        public String getLfacepath() {
            return lfacepath;
        }

        public void setLfacepath(String lfacepath) {
            this.lfacepath = lfacepath;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getChatid() {
            return chatid;
        }

        public void setChatid(String chatid) {
            this.chatid = chatid;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public List<TeamMember> getMembers() {
            return members;
        }

        public void setMembers(List<TeamMember> members) {
            this.members = members;
        }
    }
}
