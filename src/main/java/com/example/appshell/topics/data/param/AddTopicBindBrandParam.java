/*
 * Request body binding brand codes to one topic; each entry pairs a BRAND_CODE with a SORT
 * position.
 */
package com.example.appshell.topics.data.param;

import java.util.List;

public class AddTopicBindBrandParam {
    private long TOPIC_ID;
    private List<BRANDCODESBean> BRAND_CODES;

    public void setTOPIC_ID(long TOPIC_ID) {
        this.TOPIC_ID = TOPIC_ID;
    }

    public void setBRAND_CODES(List<BRANDCODESBean> BRAND_CODES) {
        this.BRAND_CODES = BRAND_CODES;
    }

    public static class BRANDCODESBean {
        private String BRAND_CODE;
        /**
         * SORT is an int here, while the SKU and store bind params carry SORT as a String.
         */
        private int SORT;

        public void setBRAND_CODE(String BRAND_CODE) {
            this.BRAND_CODE = BRAND_CODE;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }
    }
}
