/*
 * Holds a response describing a single item rather than a list: a return code, a message and a
 * nested payload of seven strings. Two image paths and two detail strings come in pairs that
 * differ only in their last letter, and nothing here relates one member of a pair to the other.
 * Callers reach the fields by getData() and then a getter, with null possible at each step.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

public class TreatmentService implements Serializable {
    /**
     * Fixed id checked by Java serialization when reading; its sign carries no meaning, only
     * equality with the stored value matters.
     */
    private static final long serialVersionUID = -5565969259548644811L;
    private String returncode;
    private String msg;
    private TreatmentServiceDetails data;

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

    public TreatmentServiceDetails getData() {
        return data;
    }

    public void setData(TreatmentServiceDetails data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TreatmentService{" +
                "returncode='" + returncode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so it carries a reference to the enclosing TreatmentService and must
     * be built through one.
     */
    public class TreatmentServiceDetails {
        private String id;

        private String name;
        private String imagepatho;
        private String imagepatht;
        private String datailo;
        private String datailt;
        /**
         * Kept as a plain string; it is neither parsed nor checked here.
         */
        private String url;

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

        public String getImagepatho() {
            return imagepatho;
        }

        public void setImagepatho(String imagepatho) {
            this.imagepatho = imagepatho;
        }

        public String getImagepatht() {
            return imagepatht;
        }

        public void setImagepatht(String imagepatht) {
            this.imagepatht = imagepatht;
        }

        public String getDatailo() {
            return datailo;
        }

        public void setDatailo(String datailo) {
            this.datailo = datailo;
        }

        public String getDatailt() {
            return datailt;
        }

        public void setDatailt(String datailt) {
            this.datailt = datailt;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Prints all seven fields quoted, in declaration order; unset fields show as 'null'.
            return "TreatmentServiceDetails{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", imagepatho='" + imagepatho + '\'' +
                    ", imagepatht='" + imagepatht + '\'' +
                    ", datailo='" + datailo + '\'' +
                    ", datailt='" + datailt + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
