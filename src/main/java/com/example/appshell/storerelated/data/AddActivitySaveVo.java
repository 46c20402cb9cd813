/*
 * Holds the fields of an activity save request. These cover title, dates, address, images, the
 * sign-up window and quota, region names and ids, description and push time, and a level
 * restriction, plus the target stores, TYPE and TOKEN. The object is filled through setters and
 * read back through getters. TYPE, STORE_CODE_LIST, TOKEN, SIGN_NUNBER_LIMIT and DESC_SHOW_TYPE
 * have setters only. Every int field reads 0 until set and every String or list field reads null,
 * so a caller has to set each value the request needs.
 */
package com.example.appshell.storerelated.data;

import java.util.ArrayList;

public class AddActivitySaveVo {
    private int TYPE;
    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    private ArrayList<String> STORE_CODE_LIST;
    private String TOKEN;
    private String TITLE;
    private String BDATE;
    private String EDATE;
    private String ADDRESS;
    /**
     * Also stored by reference; getIMGLIST returns that same list, not a copy.
     */
    private ArrayList<AddActivitySaveImageListVo> IMGLIST;
    private int ACTION_TYPE;
    private int SIGN_TIME_LIMIT;
    /**
     * SIGN_TIME_BEGIN and SIGN_TIME_END are plain strings, and nothing here checks their format or
     * their order.
     */
    private String SIGN_TIME_BEGIN;
    private String SIGN_TIME_END;
    /**
     * Has a setter but no getter, unlike SIGN_NUMBER next to it.
     */
    private int SIGN_NUNBER_LIMIT;
    private int SIGN_NUMBER;
    private int IS_OPEN_CHECK_UP;
    /**
     * Kept as a String, unlike the int fields around it.
     */
    private String SORT_IN_STORE;
    private String PROVINCE;
    /**
     * Each region name has a matching int id. The two are set separately, so nothing here keeps
     * them in step.
     */
    private int PROVINCE_ID;
    private String CITY;
    private int CITY_ID;
    private String DISTRICT;
    private int DISTRICT_ID;
    private int DESC_SHOW_TYPE;
    /**
     * DESC has both a getter and a setter, while DESC_SHOW_TYPE above it can only be written.
     */
    private String DESC;
    /**
     * A plain string; no time format is parsed or checked in this class.
     */
    private String OPEN_PUSH_TIME;
    private int IS_OPEN_SIGN_LEVEL_LIMIT;
    private int CRM_USER_LEVEL_SORT_NO;

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setSTORE_CODE_LIST(ArrayList<String> STORE_CODE_LIST) {
        this.STORE_CODE_LIST = STORE_CODE_LIST;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getBDATE() {
        return BDATE;
    }

    public void setBDATE(String BDATE) {
        this.BDATE = BDATE;
    }

    public String getEDATE() {
        return EDATE;
    }

    public void setEDATE(String EDATE) {
        this.EDATE = EDATE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public ArrayList<AddActivitySaveImageListVo> getIMGLIST() {
        return IMGLIST;
    }

    public void setIMGLIST(ArrayList<AddActivitySaveImageListVo> IMGLIST) {
        this.IMGLIST = IMGLIST;
    }

    public int getACTION_TYPE() {
        return ACTION_TYPE;
    }

    public void setACTION_TYPE(int ACTION_TYPE) {
        this.ACTION_TYPE = ACTION_TYPE;
    }

    public int getSIGN_TIME_LIMIT() {
        return SIGN_TIME_LIMIT;
    }

    public void setSIGN_TIME_LIMIT(int SIGN_TIME_LIMIT) {
        this.SIGN_TIME_LIMIT = SIGN_TIME_LIMIT;
    }

    public String getSIGN_TIME_BEGIN() {
        return SIGN_TIME_BEGIN;
    }

    public void setSIGN_TIME_BEGIN(String SIGN_TIME_BEGIN) {
        this.SIGN_TIME_BEGIN = SIGN_TIME_BEGIN;
    }

    public String getSIGN_TIME_END() {
        return SIGN_TIME_END;
    }

    public void setSIGN_TIME_END(String SIGN_TIME_END) {
        this.SIGN_TIME_END = SIGN_TIME_END;
    }

    public void setSIGN_NUNBER_LIMIT(int SIGN_NUNBER_LIMIT) {
        this.SIGN_NUNBER_LIMIT = SIGN_NUNBER_LIMIT;
    }

    public int getSIGN_NUMBER() {
        return SIGN_NUMBER;
    }

    public void setSIGN_NUMBER(int SIGN_NUMBER) {
        this.SIGN_NUMBER = SIGN_NUMBER;
    }

    public int getIS_OPEN_CHECK_UP() {
        return IS_OPEN_CHECK_UP;
    }

    public void setIS_OPEN_CHECK_UP(int IS_OPEN_CHECK_UP) {
        this.IS_OPEN_CHECK_UP = IS_OPEN_CHECK_UP;
    }

    public String getSORT_IN_STORE() {
        return SORT_IN_STORE;
    }

    public void setSORT_IN_STORE(String SORT_IN_STORE) {
        this.SORT_IN_STORE = SORT_IN_STORE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public int getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(int PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public int getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(int CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public int getDISTRICT_ID() {
        return DISTRICT_ID;
    }

    public void setDISTRICT_ID(int DISTRICT_ID) {
        this.DISTRICT_ID = DISTRICT_ID;
    }

    public void setDESC_SHOW_TYPE(int DESC_SHOW_TYPE) {
        this.DESC_SHOW_TYPE = DESC_SHOW_TYPE;
    }

    public String getDESC() {
        return DESC;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public String getOPEN_PUSH_TIME() {
        return OPEN_PUSH_TIME;
    }

    public void setOPEN_PUSH_TIME(String OPEN_PUSH_TIME) {
        this.OPEN_PUSH_TIME = OPEN_PUSH_TIME;
    }

    public int getIS_OPEN_SIGN_LEVEL_LIMIT() {
        return IS_OPEN_SIGN_LEVEL_LIMIT;
    }

    public void setIS_OPEN_SIGN_LEVEL_LIMIT(int IS_OPEN_SIGN_LEVEL_LIMIT) {
        this.IS_OPEN_SIGN_LEVEL_LIMIT = IS_OPEN_SIGN_LEVEL_LIMIT;
    }

    public int getCRM_USER_LEVEL_SORT_NO() {
        return CRM_USER_LEVEL_SORT_NO;
    }

    public void setCRM_USER_LEVEL_SORT_NO(int CRM_USER_LEVEL_SORT_NO) {
        this.CRM_USER_LEVEL_SORT_NO = CRM_USER_LEVEL_SORT_NO;
    }
}
