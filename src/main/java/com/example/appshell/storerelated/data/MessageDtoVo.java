/*
 * Holds one read-only int, which stays 0 unless a reflective mapper sets it, since there is no
 * setter.
 */
package com.example.appshell.storerelated.data;

public class MessageDtoVo {
    private int STORE_PRAISE_NUMBER;

    public int getSTORE_PRAISE_NUMBER() {
        return STORE_PRAISE_NUMBER;
    }
}
