/*
 * Wraps the list of CountryVO entries under AREAS, read only through a getter.
 */
package com.example.appshell.entity;

import java.util.List;

public class CountryListVO {
    private List<CountryVO> AREAS;

    public List<CountryVO> getAREAS() {
        return AREAS;
    }
}
