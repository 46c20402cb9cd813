/*
 * Read-only pair of an activity id and a store code, both held as strings with no setters.
 */
package com.example.appshell.storerelated.data;

public class BannerStoreActivityDetailsVo {
    private String ACTIVITY_ID;
    private String STORE_CODE;

    public String getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }
}
