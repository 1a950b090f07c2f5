/*
 * Serializable record of an id, a name and a price, all kept as text. So a total of several prices
 * needs each one parsed first.
 */
package com.cydatra.freelyhealth.model;

import java.io.Serializable;

/**
 * @description 加项
 */
public class Addition implements Serializable {
    private static final long serialVersionUID = 2788482118165763491L;
    private String id;
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
