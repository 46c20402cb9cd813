/*
 * Holds one flag, isCollection, read through isCollection(); false until set.
 */
package com.example.appshell.entity;

public class CCollectionStatusVO {
    private boolean isCollection;

    public boolean isCollection() {
        return isCollection;
    }
}
