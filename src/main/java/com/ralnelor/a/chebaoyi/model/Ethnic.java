package com.ralnelor.a.chebaoyi.model;

import java.io.Serializable;

/**
 * 民族. A Java bean rather than Kotlin: fastjson (JsonParser, inside UserDetailEntity) takes the
 * no-argument constructor only for a Kotlin class with a single constructor, and the screens also
 * build one from id and name.
 */
public class Ethnic implements Serializable {
    private int id;
    private String name;

    public Ethnic() {
    }

    public Ethnic(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
