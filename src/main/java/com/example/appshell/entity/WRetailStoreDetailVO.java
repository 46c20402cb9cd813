/*
 * Wraps a single WRetailStoreVO under STORE_INFO. Nothing in the class assigns it, so it reads
 * null until the private field is filled from outside.
 */
package com.example.appshell.entity;

public class WRetailStoreDetailVO {
    private WRetailStoreVO STORE_INFO;

    public WRetailStoreVO getSTORE_INFO() {
        return STORE_INFO;
    }
}
