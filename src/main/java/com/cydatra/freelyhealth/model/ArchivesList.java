/*
 * Reply envelope with returncode and msg. Despite the class name, data holds one
 * ArchivesListDetails record, not a list, so a reader gets a single set of fields from getData().
 * Every value is a String, so age is parsed before any arithmetic, and imagepath is read as the
 * reference to an image for that record.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 档案列表
 */
public class ArchivesList implements Serializable {
    private static final long serialVersionUID = 286612578689575802L;
    private String returncode;//返回值
    private String msg;//返回字符串
    private ArchivesListDetails data;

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

    public ArchivesListDetails getData() {
        return data;
    }

    public void setData(ArchivesListDetails data) {
        this.data = data;
    }

    /**
     * One record of id, name, sex, age, city, rname and imagepath. Each field is null until set,
     * and none is checked or converted here.
     */
    public static class ArchivesListDetails implements Serializable {
        private static final long serialVersionUID = 7420446668712829323L;
        private String id;
        private String name;
        private String sex;
        /**
         * Age as text, for example "35". Comparing two ages as strings puts "100" before "35", so
         * callers parse it to an int first.
         */
        private String age;
        private String city;
        private String rname;
        private String imagepath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }
    }
}
