/*
 * Read-only record of one person's mobile, name and header photo path, each null unless filled
 * reflectively. StoreDetailsStewardVo uses it as its list element.
 */
package com.example.appshell.storerelated.data;

public class WatchHousekeeperListVo {
    private String MOBILE;
    private String NAME;
    private String HEADER_PHOTO;

    public String getMOBILE() {
        return MOBILE;
    }

    public String getNAME() {
        return NAME;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }
}
