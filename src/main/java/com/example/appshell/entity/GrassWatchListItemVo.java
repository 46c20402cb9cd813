/*
 * Describes one topic card: id, title, description, header photo, nickname, creation time as text,
 * and a list of ImageListVo media. Every field is read-only except IS_TSTORE_RECOMMEND_TOPIC,
 * which callers may overwrite.
 */
package com.example.appshell.entity;

import com.example.appshell.storerelated.data.ImageListVo;

import java.util.List;

public class GrassWatchListItemVo {
    private int TOPIC_ID;
    private String TITLE;
    private String DESC;
    private String HEADER_PHOTO;
    private String NICKNAME;
    private String CREATE_TIME;
    private List<ImageListVo> MEDIA;
    private int IS_TSTORE_RECOMMEND_TOPIC;
    /**
     * Unlike the other fields, this one is camel-case and has no setter, so no code in the class
     * assigns it.
     */
    private String storeCode;

    public int getTOPIC_ID() {
        return TOPIC_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDESC() {
        return DESC;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    /**
     * The creation time stays a String, and nothing here parses it.
     */
    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public List<ImageListVo> getMEDIA() {
        return MEDIA;
    }

    public int getIS_TSTORE_RECOMMEND_TOPIC() {
        return IS_TSTORE_RECOMMEND_TOPIC;
    }

    public void setIS_TSTORE_RECOMMEND_TOPIC(int IS_TSTORE_RECOMMEND_TOPIC) {
        this.IS_TSTORE_RECOMMEND_TOPIC = IS_TSTORE_RECOMMEND_TOPIC;
    }

    public String getStoreCode() {
        return storeCode;
    }
}
