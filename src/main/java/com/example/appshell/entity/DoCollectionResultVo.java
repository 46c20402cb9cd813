/*
 * Carries one read-only collection count, held as a double.
 */
package com.example.appshell.entity;

public class DoCollectionResultVo {
    private double COLLECTIONCOUNT;

    public double getCOLLECTIONCOUNT() {
        return COLLECTIONCOUNT;
    }
}
