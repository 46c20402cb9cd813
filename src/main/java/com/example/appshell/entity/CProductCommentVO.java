/*
 * Carries one product comment: the author's image, name and mobile, an ANONYMOUS flag stored as an
 * int, creation time as text, DETAIL text, a PERCENT score, a list of image urls, a store name and
 * OFFICIALREPLAY text.
 */
package com.example.appshell.entity;

import java.util.List;

public class CProductCommentVO {
    private String USER_IMAGE;
    private int ANONYMOUS;
    private String MEMBERNAME;
    private String MEMBERMOBILE;
    /**
     * Unlike the other fields, MemberLevel is public and has no getter, so callers read it
     * directly.
     */
    public String MemberLevel;
    private String CREATE_TIME;
    private String DETAIL;
    private int PERCENT;
    private List<String> IMAGES_LIST;
    private String STORE_NAME;
    private String OFFICIALREPLAY;

    public String getUSER_IMAGE() {
        return USER_IMAGE;
    }

    public int getANONYMOUS() {
        return ANONYMOUS;
    }

    public String getMEMBERNAME() {
        return MEMBERNAME;
    }

    public String getMEMBERMOBILE() {
        return MEMBERMOBILE;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public int getPERCENT() {
        return PERCENT;
    }

    public List<String> getIMAGES_LIST() {
        return IMAGES_LIST;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getOFFICIALREPLAY() {
        return OFFICIALREPLAY;
    }
}
