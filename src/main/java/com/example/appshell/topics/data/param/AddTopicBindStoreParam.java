/*
 * Request body binding stores to one topic; STORE_CODE names the list and also each entry's code.
 */
package com.example.appshell.topics.data.param;

import java.util.List;

public class AddTopicBindStoreParam {
    private long TOPIC_ID;
    private List<STORECODEBean> STORE_CODE;

    public void setTOPIC_ID(long TOPIC_ID) {
        this.TOPIC_ID = TOPIC_ID;
    }

    public void setSTORE_CODE(List<STORECODEBean> STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public static class STORECODEBean {
        private String STORE_CODE;
        /**
         * A String SORT, matching the SKU bind param and not the brand one.
         */
        private String SORT;

        public void setSTORE_CODE(String STORE_CODE) {
            this.STORE_CODE = STORE_CODE;
        }

        public void setSORT(String SORT) {
            this.SORT = SORT;
        }
    }
}
