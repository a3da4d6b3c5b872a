package com.ralnelor.a.chebaoyi.model;

import java.io.Serializable;

/**
 * 支付渠道. target tells whether the channel pays on an outside page. Written in Java: fastjson
 * finds no default constructor in a Kotlin class that has several.
 */
public class PaymentChannel implements Serializable {
    private String channel;
    private String name;
    private int id;
    private String logoUrl;
    private String code;
    private boolean target;

    public PaymentChannel() {
    }

    public PaymentChannel(String channel, String name, int id, String logoUrl, String code, boolean target) {
        this.channel = channel;
        this.name = name;
        this.id = id;
        this.logoUrl = logoUrl;
        this.code = code;
        this.target = target;
    }

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getLogoUrl() { return logoUrl; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public boolean getTarget() { return target; }
    public void setTarget(boolean target) { this.target = target; }
}
