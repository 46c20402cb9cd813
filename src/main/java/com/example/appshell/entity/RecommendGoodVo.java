/*
 * Nests a result, its list of goods and each good's list of images; reaching an image source walks
 * getRESULT, getLIST, an element, getIMAGES, an element, then getIMG_SRC, and any level can be
 * null since nothing here creates these objects.
 */
package com.example.appshell.entity;

import java.util.List;

public class RecommendGoodVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private List<LISTBean> LIST;

        public List<LISTBean> getLIST() {
            return LIST;
        }

        public static class LISTBean {
            private int PKID;
            private String SKU_CODE;
            private String NAME;
            /**
             * A double, so prices carry binary floating-point rounding.
             */
            private double MARKET_PRICE;
            private List<IMAGESBean> IMAGES;

            public int getPKID() {
                return PKID;
            }

            public String getSKU_CODE() {
                return SKU_CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public double getMARKET_PRICE() {
                return MARKET_PRICE;
            }

            public List<IMAGESBean> getIMAGES() {
                return IMAGES;
            }

            public static class IMAGESBean {
                private String IMG_SRC;

                public String getIMG_SRC() {
                    return IMG_SRC;
                }
            }
        }
    }
}
