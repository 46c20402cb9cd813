/*
 * Wraps one StoreActivityListVo; getSTOREACTIVITYINFO returns null until a mapper fills it.
 */
package com.example.appshell.storerelated.data;

public class StoreActivityDetailsVo {
    private StoreActivityListVo STOREACTIVITYINFO;

    public StoreActivityListVo getSTOREACTIVITYINFO() {
        return STOREACTIVITYINFO;
    }
}
