/*
 * Read-only row of a subscribed topic list: id, level, author photo and nickname, creation time,
 * title and media items, all filled from outside and exposed only through getters.
 */
package com.example.appshell.topics.data;

import com.example.appshell.storerelated.data.ImageListVo;

import java.util.List;

public class MySubscribeCustomerTopic {
    private long TOPIC_ID;
    private int TOPIC_LEVEL;
    private String HEADER_PHOTO;
    private String NICKNAME;
    private String CREATE_TIME;
    private String TITLE;
    private List<ImageListVo> MEDIA;

    public long getTOPIC_ID() {
        return TOPIC_ID;
    }

    public int getTOPIC_LEVEL() {
        return TOPIC_LEVEL;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    /**
     * Kept as the server's string; no date parsing happens here.
     */
    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public List<ImageListVo> getMEDIA() {
        return MEDIA;
    }
}
