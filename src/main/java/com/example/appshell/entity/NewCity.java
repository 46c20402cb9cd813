/*
 * Holds an area's id, name and FATHER_ID. FATHER_ID is a boxed Integer, so it can be null.
 */
package com.example.appshell.entity;

public class NewCity {
    private int AREA_ID;
    private String AREA_NAME;
    private Integer FATHER_ID;

    public int getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public Integer getFATHER_ID() {
        return FATHER_ID;
    }
}
