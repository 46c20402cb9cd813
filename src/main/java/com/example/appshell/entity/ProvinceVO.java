/*
 * An area with an int id, a name and a list of CityVO children, returned as the stored reference.
 */
package com.example.appshell.entity;

import java.util.List;

public class ProvinceVO {
    private int AREA_ID;
    private String AREA_NAME;
    private List<CityVO> CHILDREN;

    public int getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public List<CityVO> getCHILDREN() {
        return CHILDREN;
    }
}
