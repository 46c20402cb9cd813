/*
 * Reply model for follow status: a list of StatusBean entries, each holding three int flags, read
 * only through getters.
 */
package com.example.appshell.topics.data;

import java.util.List;

public class AttentionState {
    private List<StatusBean> Status;

    public List<StatusBean> getStatus() {
        return Status;
    }

    public static class StatusBean {
        private int STATUS;
        /**
         * TopicUser.isConsumer and isHousekeeper treat only the value 1 in these flags as set.
         */
        private int IS_CONSUMER;
        private int IS_HOUSEKEEPER;

        public int getSTATUS() {
            return STATUS;
        }

        public int getIS_CONSUMER() {
            return IS_CONSUMER;
        }

        public int getIS_HOUSEKEEPER() {
            return IS_HOUSEKEEPER;
        }
    }
}
