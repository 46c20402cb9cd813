/*
 * One topic as received from the server, with author, cover, counters, media, stores and owner
 * data, read only through getters. housekeeperId is the one field the client sets, and
 * getCoverAspectRatio is the one derived value.
 */
package com.example.appshell.topics.data;

import com.example.appshell.storerelated.data.ImageListVo;

import java.util.List;

public class Topic {
    /**
     * Ids are long, so they need no narrowing when passed back into params such as
     * AddTopicBindSkuParam.TOPIC_ID.
     */
    private long TOPIC_ID;
    private long TOPIC_USER_ID;
    private int TYPE;
    private String LABELNAME;
    private String TITLE;
    private String DESC;
    private String CREATE_TIME;
    private String HEADER_PHOTO;
    private String NICKNAME;
    private String TOPIC_COVER;
    /**
     * The cover width and height have no getters; they are read only by getCoverAspectRatio.
     */
    private int TOPIC_COVER_WIDTH;
    private int TOPIC_COVER_HEIGHT;
    private int TOPICIMGCOUNT;
    private String STORE_NAME;
    /**
     * Kept as ints, not booleans, and left uninterpreted by this class.
     */
    private int IS_PRAISE;
    private int IS_COLLECT;
    private int PRAISE_NUMBER;
    private int COLLECT_NUMBER;
    private int COMMENT_NUMBER;
    private List<ImageListVo> MEDIA;
    /**
     * A TopicStoreList, which is an ArrayList of TopicStore; it stays null unless the reply fills
     * it.
     */
    private TopicStoreList STORES;
    private OWNERBean OWNER;
    /**
     * The only field with a setter, so client code can attach it after the topic is built.
     */
    private String housekeeperId;

    public long getTOPIC_ID() {
        return TOPIC_ID;
    }

    public long getTOPIC_USER_ID() {
        return TOPIC_USER_ID;
    }

    public int getTYPE() {
        return TYPE;
    }

    public String getLABELNAME() {
        return LABELNAME;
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

    public int getIS_PRAISE() {
        return IS_PRAISE;
    }

    public int getIS_COLLECT() {
        return IS_COLLECT;
    }

    public int getPRAISE_NUMBER() {
        return PRAISE_NUMBER;
    }

    public int getCOLLECT_NUMBER() {
        return COLLECT_NUMBER;
    }

    public int getCOMMENT_NUMBER() {
        return COMMENT_NUMBER;
    }

    public List<ImageListVo> getMEDIA() {
        return MEDIA;
    }

    public TopicStoreList getSTORES() {
        return STORES;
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
        // Zero or negative sizes fall back to a square; for example width 0 and height 800 gives
        // 1.
        if (TOPIC_COVER_WIDTH <= 0 || TOPIC_COVER_HEIGHT <= 0) {
            return 1f;
        }
        // The float cast avoids integer division: 1080 by 720 gives 1.5, where int division would
        // give 1.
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
