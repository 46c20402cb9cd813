/*
 * Holds read-only profile strings for one person: user id, header photo, nickname, store name and
 * mobile. Nothing here validates or formats the mobile number.
 */
package com.example.appshell.entity;

public class MyHousekeeper {
    private String USERID;
    private String HEADER_PHOTO;
    private String NICKNAME;
    private String STORE_NAME;
    private String MOBILE;

    public String getUSERID() {
        return USERID;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getMOBILE() {
        return MOBILE;
    }
}
