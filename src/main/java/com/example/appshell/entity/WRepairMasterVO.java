/*
 * Holds Name and Img strings, exposed by getters only.
 */
package com.example.appshell.entity;

public class WRepairMasterVO {
    private String Name;
    private String Img;

    public String getName() {
        return Name;
    }

    public String getImg() {
        return Img;
    }
}
