/*
 * Carries one series: a numeric SERIES_ID, a SERIES_NAME and a PARENT_SERIES_CODE. All are
 * read-only, and SERIES_ID defaults to 0.
 */
package com.example.appshell.entity;

public class CSeriesVO {
    private int SERIES_ID;
    private String SERIES_NAME;
    private String PARENT_SERIES_CODE;

    public int getSERIES_ID() {
        return SERIES_ID;
    }

    public String getSERIES_NAME() {
        return SERIES_NAME;
    }

    public String getPARENT_SERIES_CODE() {
        return PARENT_SERIES_CODE;
    }
}
