/*
 * Reply model holding a TOP_FANS list whose entries carry only a HEADER_PHOTO string; nothing here
 * sets or checks the values.
 */
package com.example.appshell.topics.data;

import java.util.List;

public class FiveFriends {
    private List<TOPFANSBean> TOP_FANS;

    public List<TOPFANSBean> getTOP_FANS() {
        return TOP_FANS;
    }

    public static class TOPFANSBean {
        private String HEADER_PHOTO;

        public String getHEADER_PHOTO() {
            return HEADER_PHOTO;
        }
    }
}
