/*
 * An int PKID and an option name, both with getters only.
 */
package com.example.appshell.entity;

public class StoreFeatureVo {
    private int PKID;
    private String OPTION_NAME;

    public int getPKID() {
        return PKID;
    }

    public String getOPTION_NAME() {
        return OPTION_NAME;
    }
}
