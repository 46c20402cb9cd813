/*
 * Request body holding a list of TOPIC_USER_ID entries, each wrapped in its own object.
 */
package com.example.appshell.topics.data.param;

import java.util.List;

public class GetAttentionStateParam {
    private List<TOPICUSERIDSBean> TOPIC_USER_IDS;

    public void setTOPIC_USER_IDS(List<TOPICUSERIDSBean> TOPIC_USER_IDS) {
        this.TOPIC_USER_IDS = TOPIC_USER_IDS;
    }

    public static class TOPICUSERIDSBean {
        private long TOPIC_USER_ID;

        /**
         * The id is fixed at construction; the bean has no setter or getter.
         */
        public TOPICUSERIDSBean(long TOPIC_USER_ID) {
            this.TOPIC_USER_ID = TOPIC_USER_ID;
        }
    }
}
