package com.example.appshell.entity.request;

import java.util.List;

public class NewOrderCommentParam {
    private String TOKEN;
    private int TYPE;
    private String COMMENT;
    private int ANONYMOUS;
    private int STAFF_ID;
    private String STORE_CODE;
    private List<OrderRating> SCORELIST;
    private List<CommonUploadImageItem> IMGLIST;

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
    }

    public void setANONYMOUS(int ANONYMOUS) {
        this.ANONYMOUS = ANONYMOUS;
    }

    public void setSTAFF_ID(int STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public void setSCORELIST(List<OrderRating> SCORELIST) {
        this.SCORELIST = SCORELIST;
    }

    public void setIMGLIST(List<CommonUploadImageItem> IMGLIST) {
        this.IMGLIST = IMGLIST;
    }

    public static class OrderRating {
        private long EVALUATE_CONFIG_ID;
        private float SCORE;

        public void setEVALUATE_CONFIG_ID(long EVALUATE_CONFIG_ID) {
            this.EVALUATE_CONFIG_ID = EVALUATE_CONFIG_ID;
        }

        public void setSCORE(float SCORE) {
            this.SCORE = SCORE;
        }
    }

    public static class CommonUploadImageItem {
        private int SORT_NO;
        private String SOURCE_URL;

        public void setSORT_NO(int SORT_NO) {
            this.SORT_NO = SORT_NO;
        }

        public void setSOURCE_URL(String SOURCE_URL) {
            this.SOURCE_URL = SOURCE_URL;
        }
    }
}
