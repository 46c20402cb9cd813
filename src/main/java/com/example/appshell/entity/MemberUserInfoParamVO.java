/*
 * Collects profile values: name, nickname, gender, Dob, email, province, city and area. It has
 * setters only and no getters, so nothing in the class reads the values back. Any field that is
 * not set stays null.
 */
package com.example.appshell.entity;

public class MemberUserInfoParamVO {
    private String NAME;
    private String NICKNAME;
    private String GENDER;
    private String Dob;
    private String EMAIL;
    private String PROVINCE;
    private String CITY;
    private String AREA;

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public void setDob(String Dob) {
        this.Dob = Dob;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }
}
