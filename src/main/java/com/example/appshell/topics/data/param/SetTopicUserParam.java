/*
 * Request body for editing a topic user's profile: token, nickname, photo and file name,
 * signature, agreement flag, address parts and brand codes. Every field is set through its own
 * setter, so unset ones keep Java defaults: null for strings and the list, 0 for the int.
 */
package com.example.appshell.topics.data.param;

import java.util.List;

public class SetTopicUserParam {
    private String TOKEN;
    private String NICKNAME;
    private String HEADER_PHOTO;
    private String FILE_NAME;
    private String PERSONAL_SIGNATURE;
    private int IS_CONFIRM_AGREEMENT;
    /**
     * The same three address parts that TopicUser.AddressBean joins for display.
     */
    private String PROVINCE;
    private String CITY;
    private String DISTRICT;
    private List<BRANDSBean> BRANDS;

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public void setHEADER_PHOTO(String HEADER_PHOTO) {
        this.HEADER_PHOTO = HEADER_PHOTO;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public void setPERSONAL_SIGNATURE(String PERSONAL_SIGNATURE) {
        this.PERSONAL_SIGNATURE = PERSONAL_SIGNATURE;
    }

    public void setIS_CONFIRM_AGREEMENT(int IS_CONFIRM_AGREEMENT) {
        this.IS_CONFIRM_AGREEMENT = IS_CONFIRM_AGREEMENT;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setBRANDS(List<BRANDSBean> BRANDS) {
        this.BRANDS = BRANDS;
    }

    public static class BRANDSBean {
        private String BRAND_CODE;

        /**
         * Allows building an entry empty and filling it later with setBRAND_CODE.
         */
        public BRANDSBean() {
        }

        /**
         * Shortcut that sets the code in one step.
         */
        public BRANDSBean(String BRAND_CODE) {
            this.BRAND_CODE = BRAND_CODE;
        }

        public void setBRAND_CODE(String BRAND_CODE) {
            this.BRAND_CODE = BRAND_CODE;
        }
    }
}
