package com.example.appshell.topics.data;

import com.example.appshell.storerelated.data.ImageListVo;

import java.util.List;

public class Topic {
    private long TOPIC_ID;
    private String TITLE;
    private String DESC;
    private String CREATE_TIME;
    private String HEADER_PHOTO;
    private String NICKNAME;
    private String TOPIC_COVER;
    private int TOPIC_COVER_WIDTH;
    private int TOPIC_COVER_HEIGHT;
    private int TOPICIMGCOUNT;
    private String STORE_NAME;
    private List<ImageListVo> MEDIA;
    private OWNERBean OWNER;
    private String housekeeperId;

    public long getTOPIC_ID() {
        return TOPIC_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDESC() {
        return DESC;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public String getTOPIC_COVER() {
        return TOPIC_COVER;
    }

    public int getTOPICIMGCOUNT() {
        return TOPICIMGCOUNT;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public List<ImageListVo> getMEDIA() {
        return MEDIA;
    }

    public OWNERBean getOWNER() {
        return OWNER;
    }

    public String getHousekeeperId() {
        return housekeeperId;
    }

    public void setHousekeeperId(String housekeeperId) {
        this.housekeeperId = housekeeperId;
    }

    /**
     * Width over height of the cover; 1 while the server gives no cover size.
     */
    public float getCoverAspectRatio() {
        if (TOPIC_COVER_WIDTH <= 0 || TOPIC_COVER_HEIGHT <= 0) {
            return 1f;
        }
        return (float) TOPIC_COVER_WIDTH / TOPIC_COVER_HEIGHT;
    }

    public static class OWNERBean {
        private String NICKNAME;
        private String Head;

        public String getNICKNAME() {
            return NICKNAME;
        }

        public String getHead() {
            return Head;
        }
    }
}
