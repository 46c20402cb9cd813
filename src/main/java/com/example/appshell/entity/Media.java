/*
 * Holds a media URL and a cover string, both freely readable and replaceable through plain
 * setters.
 */
package com.example.appshell.entity;

public class Media {
    private String MEDIA_URL;
    private String MEDIA_COVER;

    public String getMEDIA_URL() {
        return MEDIA_URL;
    }

    public void setMEDIA_URL(String MEDIA_URL) {
        this.MEDIA_URL = MEDIA_URL;
    }

    public String getMEDIA_COVER() {
        return MEDIA_COVER;
    }

    public void setMEDIA_COVER(String MEDIA_COVER) {
        this.MEDIA_COVER = MEDIA_COVER;
    }
}
