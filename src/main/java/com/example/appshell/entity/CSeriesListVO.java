/*
 * Holds the BRAND_SERIES_LIST of series entries; the getter returns the stored list or null.
 */
package com.example.appshell.entity;

import java.util.List;

public class CSeriesListVO {
    private List<CSeriesVO> BRAND_SERIES_LIST;

    public List<CSeriesVO> getBRAND_SERIES_LIST() {
        return BRAND_SERIES_LIST;
    }
}
