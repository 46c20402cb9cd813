/*
 * Shipping address of an order detail: contact, phone and a province, city, district and street
 * kept as separate strings; read-only here, each null until set from outside.
 */
package com.example.appshell.entity;

public class COrderDetailAddressVO {
    private String CONTACT;
    private String PHONE;
    private String PROVINCE;
    private String CITY;
    private String DISTRICT;
    private String ADDRESS;

    public String getCONTACT() {
        return CONTACT;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getADDRESS() {
        return ADDRESS;
    }
}
