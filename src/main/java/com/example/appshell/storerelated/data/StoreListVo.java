/*
 * Holds one store code string, which stays null until a mapper fills it.
 */
package com.example.appshell.storerelated.data;

public class StoreListVo {
    private String STORE_CODE;

    public String getSTORE_CODE() {
        return STORE_CODE;
    }
}
