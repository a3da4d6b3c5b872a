package com.ralnelor.a.chebaoyi.model;

import java.io.Serializable;

/**
 * A status as the server sends it: id, status text and description. Written in Java: the old
 * screens parse it with fastjson, which builds a Kotlin class only when it has a single
 * constructor, and the callers need both the empty one and the one taking the three values.
 */
public class StatusBean implements Serializable {
    private String description;
    private int id;
    private String status;

    public StatusBean() {
    }

    public StatusBean(String description, int id, String status) {
        this.description = description;
        this.id = id;
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
