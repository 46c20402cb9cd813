/*
 * Holds one assoic_word string, read through its single getter.
 */
package com.example.appshell.entity;

public class CacheAssociateKeyWord {
    private String assoic_word;

    public String getAssoic_word() {
        return assoic_word;
    }
}
