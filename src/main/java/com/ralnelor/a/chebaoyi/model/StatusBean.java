package com.ralnelor.a.chebaoyi.model;

import java.io.Serializable;

/** Written in Java: fastjson finds no default constructor in a Kotlin class that has several. */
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

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
