/*
 * Appointment store info for an order detail: store name, address, a phone, a score kept as a
 * string and a list of image strings; all read-only here.
 */
package com.example.appshell.entity;

import java.util.List;

public class COrderDetailAppointVO {
    private String STORE_NAME;
    private String ADDRESS;
    private String EWMPHONE;
    private String SCORE;
    private List<String> IMAGES;

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getEWMPHONE() {
        return EWMPHONE;
    }

    public String getSCORE() {
        return SCORE;
    }

    public List<String> getIMAGES() {
        return IMAGES;
    }
}
