/*
 * Holds one city entry with an id, a name and its DistrictVO children. Only the name has a setter,
 * so the id and the children are read-only here.
 */
package com.example.appshell.entity;

import java.util.List;

public class CityVO {
    private int AREA_ID;
    private String AREA_NAME;
    private List<DistrictVO> CHILDREN;

    public int getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public List<DistrictVO> getCHILDREN() {
        return CHILDREN;
    }
}
