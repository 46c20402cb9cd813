/*
 * Profile of a topic user as sent by the server, plus two values the client attaches later: the
 * following flag and an AttentionState.StatusBean. isConsumer and isHousekeeper read that bean, so
 * both return false until setStatusBean has been called. The nested tag beans carry brand entries
 * and an address that formats itself.
 */
package com.example.appshell.topics.data;

import android.text.TextUtils;

import java.util.List;

public class TopicUser {
    private long TOPIC_USER_ID;
    private String NICKNAME;
    private String HEADER_PHOTO;
    private String PERSONAL_SIGNATURE;
    private String USER_DESC;
    /**
     * Level fields are strings here, unlike the int counters that follow.
     */
    private String USER_LEVEL;
    private String TOPIC_USER_LEVEL_NAME;
    private String TOPIC_USER_LEVEL_ICON;
    private int FANS_NUMBER;
    private int FRIEND_NUMBER;
    private int TOTAL_PRAISE_NUMBER;
    private int IS_SHOW_BUSINESS_CARD;
    private int IS_CONFIRM_AGREEMENT;
    private List<TOPICUSERTAGBean> TOPIC_USER_TAG;
    /**
     * Settable by client code; nothing else in this class reads it.
     */
    private boolean following;
    /**
     * Null until setStatusBean is called; both role checks below treat null as no role.
     */
    private AttentionState.StatusBean statusBean;

    public long getTOPIC_USER_ID() {
        return TOPIC_USER_ID;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }

    public String getPERSONAL_SIGNATURE() {
        return PERSONAL_SIGNATURE;
    }

    public String getUSER_DESC() {
        return USER_DESC;
    }

    public String getUSER_LEVEL() {
        return USER_LEVEL;
    }

    public String getTOPIC_USER_LEVEL_NAME() {
        return TOPIC_USER_LEVEL_NAME;
    }

    public String getTOPIC_USER_LEVEL_ICON() {
        return TOPIC_USER_LEVEL_ICON;
    }

    public int getFANS_NUMBER() {
        return FANS_NUMBER;
    }

    public int getFRIEND_NUMBER() {
        return FRIEND_NUMBER;
    }

    public int getTOTAL_PRAISE_NUMBER() {
        return TOTAL_PRAISE_NUMBER;
    }

    public int getIS_SHOW_BUSINESS_CARD() {
        return IS_SHOW_BUSINESS_CARD;
    }

    public int getIS_CONFIRM_AGREEMENT() {
        return IS_CONFIRM_AGREEMENT;
    }

    public List<TOPICUSERTAGBean> getTOPIC_USER_TAG() {
        return TOPIC_USER_TAG;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setStatusBean(AttentionState.StatusBean statusBean) {
        this.statusBean = statusBean;
    }

    /**
     * The viewed user is a customer of the logged-in housekeeper (from the attention state).
     */
    public boolean isConsumer() {
        // Example: a bean with IS_CONSUMER 1 gives true, 0 or 2 gives false, and no bean gives
        // false.
        return statusBean != null && statusBean.getIS_CONSUMER() == 1;
    }

    /**
     * The viewed user is the logged-in user's housekeeper (from the attention state).
     */
    public boolean isHousekeeper() {
        return statusBean != null && statusBean.getIS_HOUSEKEEPER() == 1;
    }

    public static class TOPICUSERTAGBean {
        private List<BRANDSBean> BRANDS;
        /**
         * Spelled ADRESS here and getAdress in the getter; code elsewhere must use these names.
         */
        private AddressBean ADRESS;

        public List<BRANDSBean> getBRANDS() {
            return BRANDS;
        }

        public AddressBean getAdress() {
            return ADRESS;
        }

        public static class BRANDSBean {
            private String CODE;
            private String BRAND_IMGS;

            public String getCODE() {
                return CODE;
            }

            public String getBRAND_IMGS() {
                return BRAND_IMGS;
            }
        }

        public static class AddressBean {
            private String PROVINCE;
            private String CITY;
            private String DISTRICT;

            /**
             * Empty means all three parts were blank or "N/A"; the joined string is rebuilt on
             * each call, not cached.
             */
            public boolean isEmpty() {
                return toString().isEmpty();
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                for (String s : new String[]{PROVINCE, CITY, DISTRICT}) {
                    // Null, empty and the literal "N/A" are all skipped, so they never show in the
                    // joined text.
                    if (!TextUtils.isEmpty(s) && !"N/A".equals(s)) {
                        // A space goes in only before the second and later kept parts; for example
                        // PROVINCE "X", CITY "N/A", DISTRICT "Y" gives "X Y".
                        sb.append(sb.length() > 0 ? " " : "").append(s);
                    }
                }
                return sb.toString();
            }
        }
    }
}
