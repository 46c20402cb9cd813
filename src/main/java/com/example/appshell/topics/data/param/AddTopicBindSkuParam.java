/*
 * Request body binding SKU codes to one topic by TOPIC_ID, each code with its own SORT value.
 */
package com.example.appshell.topics.data.param;

import java.util.List;

public class AddTopicBindSkuParam {
    private long TOPIC_ID;
    private List<SKUCODESBean> SKU_CODES;

    public void setTOPIC_ID(long TOPIC_ID) {
        this.TOPIC_ID = TOPIC_ID;
    }

    public void setSKU_CODES(List<SKUCODESBean> SKU_CODES) {
        this.SKU_CODES = SKU_CODES;
    }

    public static class SKUCODESBean {
        private String SKU_CODE;
        /**
         * SORT is a String here, unlike the int SORT in the brand bind param.
         */
        private String SORT;

        public void setSKU_CODE(String SKU_CODE) {
            this.SKU_CODE = SKU_CODE;
        }

        public void setSORT(String SORT) {
            this.SORT = SORT;
        }
    }
}
