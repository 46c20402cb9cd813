/*
 * Write-only parameter holding just a STORE_CODE.
 */
package com.example.appshell.storerelated.data;

public class GetWatchHousekeeperParam {
    private String STORE_CODE;

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }
}
