/*
 * Nested read-only model of one store: StoreDetailVo holds RESULTBean, which holds STOREINFOBean
 * with identity, contact, area and image fields. Any level can be null, so reading a store field
 * means checking getRESULT() and then getSTORE_INFO() first. No level has setters, so values
 * arrive only through reflective filling and otherwise stay null or 0.
 */
package com.example.appshell.storerelated.data;

import com.example.appshell.entity.SortImgItem;

import java.util.ArrayList;

public class StoreDetailVo {
    private RESULTBean RESULT;

    public RESULTBean getRESULT() {
        return RESULT;
    }

    public static class RESULTBean {
        private STOREINFOBean STORE_INFO;

        public STOREINFOBean getSTORE_INFO() {
            return STORE_INFO;
        }

        public static class STOREINFOBean {
            private int StoreId;
            private String StoreName;
            private String Address;
            private String Phone;
            private String QRCODEURL;
            /**
             * Area names come in three levels, each paired with an int id below; a missing id
             * reads as 0.
             */
            private String AreaProvince;
            private String AreaCity;
            private String AreaDistrict;
            private int AreaProvinceId;
            private int AreaCityId;
            private int AreaDistrictId;
            /**
             * Declared as ArrayList rather than List, so a mapper must build an ArrayList here.
             * The getter hands out this same instance, or null when unset.
             */
            private ArrayList<SortImgItem> STOREIMGLIST;

            public int getStoreId() {
                return StoreId;
            }

            public String getStoreName() {
                return StoreName;
            }

            public String getAddress() {
                return Address;
            }

            public String getPhone() {
                return Phone;
            }

            public String getQRCODEURL() {
                return QRCODEURL;
            }

            public String getAreaProvince() {
                return AreaProvince;
            }

            public String getAreaCity() {
                return AreaCity;
            }

            public String getAreaDistrict() {
                return AreaDistrict;
            }

            public int getAreaProvinceId() {
                return AreaProvinceId;
            }

            public int getAreaCityId() {
                return AreaCityId;
            }

            public int getAreaDistrictId() {
                return AreaDistrictId;
            }

            public ArrayList<SortImgItem> getSTOREIMGLIST() {
                return STOREIMGLIST;
            }
        }
    }
}
