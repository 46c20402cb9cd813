/*
 * Holds a list of WatchHousekeeperListVo plus a separate COUNT. No code ties COUNT to the list
 * size, so read each one on its own.
 */
package com.example.appshell.storerelated.data;

import java.util.List;

public class StoreDetailsStewardVo {
    private List<WatchHousekeeperListVo> WATCHHOUSEKEEPERLIST;
    private int COUNT;

    public List<WatchHousekeeperListVo> getWATCHHOUSEKEEPERLIST() {
        return WATCHHOUSEKEEPERLIST;
    }

    public int getCOUNT() {
        return COUNT;
    }
}
