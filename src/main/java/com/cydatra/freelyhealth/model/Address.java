/*
 * Serializable record of an id, a name and an address text, each with a getter and setter and null
 * until set.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 地址
 */
public class Address implements Serializable {
    /**
     * Kept fixed so that serialized Address objects stay readable after compatible edits to this
     * class.
     */
    private static final long serialVersionUID = 8666513019036902975L;
    private String id;
    private String name;
    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
