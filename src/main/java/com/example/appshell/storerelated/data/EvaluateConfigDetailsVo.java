/*
 * Pairs a read-only PKID and NAME with a public userScore that starts at "5" in each instance.
 */
package com.example.appshell.storerelated.data;

public class EvaluateConfigDetailsVo {
    private int PKID;
    private String NAME;
    public String userScore = "5";

    public int getPKID() {
        return PKID;
    }

    public String getNAME() {
        return NAME;
    }
}
