/*
 * An int id with remark and address strings, all read-only through getters.
 */
package com.example.appshell.entity;

public class UrlConfigurationVO {
    private int id;
    private String remark;
    private String address;

    public int getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddress() {
        return address;
    }
}
