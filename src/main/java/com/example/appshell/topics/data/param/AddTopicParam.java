/*
 * Request body for a new topic: media list, title, description, label name, an int TYPE and GPS
 * coordinates, all set through setters.
 */
package com.example.appshell.topics.data.param;

import com.example.appshell.entity.Media;

import java.util.List;

public class AddTopicParam {
    private List<Media> MEDIA;
    private String TITLE;
    private String DESC;
    private String LABELNAME;
    private int TYPE;
    /**
     * Latitude and longitude travel as strings, so callers format the numbers themselves before
     * setting them.
     */
    private String GPS_LAT;
    private String GPS_LNG;

    public void setMEDIA(List<Media> MEDIA) {
        this.MEDIA = MEDIA;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public void setLABELNAME(String LABELNAME) {
        this.LABELNAME = LABELNAME;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setGPS_LAT(String GPS_LAT) {
        this.GPS_LAT = GPS_LAT;
    }

    public void setGPS_LNG(String GPS_LNG) {
        this.GPS_LNG = GPS_LNG;
    }
}
