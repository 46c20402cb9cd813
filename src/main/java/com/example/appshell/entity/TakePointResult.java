/*
 * Holds one Result string, exposed by a getter only.
 */
package com.example.appshell.entity;

public class TakePointResult {
    private String Result;

    public String getResult() {
        return Result;
    }
}
