/*
 * Holds one country's ProvinceVO children, read through a getter with no setter.
 */
package com.example.appshell.entity;

import java.util.List;

public class CountryVO {
    private List<ProvinceVO> CHILDREN;

    public List<ProvinceVO> getCHILDREN() {
        return CHILDREN;
    }
}
