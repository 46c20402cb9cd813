/*
 * Holds a district's numeric id and name. Callers can only read the id, but they can replace the
 * name.
 */
package com.example.appshell.entity;

public class DistrictVO {
    private int AREA_ID;
    private String AREA_NAME;

    public int getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }
}
