/*
 * Models a coupon's product listing: a list of product items plus brand options keyed by string.
 * Everything is read-only through getters and held as strings, including prices, points, stock and
 * flags, so callers must parse numbers themselves and cope with null or non-numeric text. Unlike
 * CacheProductVO, this class is not Parcelable. Its sale-channel entries use its own ChannelOnSale
 * with string fields rather than CacheProductSaleTypeVO.
 */
package com.example.appshell.entity;

import java.util.HashMap;
import java.util.List;

public class CouponProductVo {
    /**
     * Nothing in this class initializes the list, so getProduct_items returns null until it is
     * filled from outside.
     */
    private List<ProducttItems> product_items;
    private BrandOption brand_options;

    public List<ProducttItems> getProduct_items() {
        return product_items;
    }

    public BrandOption getBrand_options() {
        return brand_options;
    }

    /**
     * One product entry keyed by sku. Every numeric-looking field is a String, so "0", "" and null
     * are three distinct values that a caller has to handle separately.
     */
    public static class ProducttItems {
        private String sku;
        private String name;
        private String alias;
        private String channel_id;
        /**
         * Uses the nested ChannelOnSale, whose mode, points and price are strings, not the int and
         * double fields of CacheProductSaleTypeVO.
         */
        private List<ChannelOnSale> channel_on_sale;
        private String product_type_code;
        private String url_key;
        private String image_url;
        private String video_html;
        private String main_label;
        private List<String> tags;
        private String is_show_price;
        /**
         * price and sale_price are kept as text, so comparing them needs parsing first. Comparing
         * the strings directly puts "100" before "9", because '1' sorts before '9'.
         */
        private String price;
        private String sale_price;
        private String points;
        private String point_price;
        private String earnest;
        private String in_stock;
        private String appointment_in_stock;
        private String is_new;
        private String is_hot;
        private String sales_volume;
        private String show_discount_layer;
        private String discount_layer_price;
        private String discount_layer_saleprice;
        private String discount_title;

        public String getSku() {
            return sku;
        }

        public String getName() {
            return name;
        }

        public String getAlias() {
            return alias;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public List<ChannelOnSale> getChannel_on_sale() {
            return channel_on_sale;
        }

        public String getProduct_type_code() {
            return product_type_code;
        }

        public String getUrl_key() {
            return url_key;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getVideo_html() {
            return video_html;
        }

        public String getMain_label() {
            return main_label;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getIs_show_price() {
            return is_show_price;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getPoints() {
            return points;
        }

        public String getPoint_price() {
            return point_price;
        }

        public String getEarnest() {
            return earnest;
        }

        public String getIn_stock() {
            return in_stock;
        }

        public String getAppointment_in_stock() {
            return appointment_in_stock;
        }

        public String getIs_new() {
            return is_new;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public String getShow_discount_layer() {
            return show_discount_layer;
        }

        public String getDiscount_layer_price() {
            return discount_layer_price;
        }

        public String getDiscount_layer_saleprice() {
            return discount_layer_saleprice;
        }

        public String getDiscount_title() {
            return discount_title;
        }
    }

    public static class ChannelOnSale {
        private String sale_mode;
        private String sale_points;
        private String sale_price;

        public String getSale_mode() {
            return sale_mode;
        }

        public String getSale_points() {
            return sale_points;
        }

        public String getSale_price() {
            return sale_price;
        }
    }

    /**
     * Maps a string key to each brand's details. A HashMap's iteration order is not defined, so
     * any display order has to come from the caller.
     */
    public static class BrandOption {
        private HashMap<String, BrandOptionBean> options;

        public HashMap<String, BrandOptionBean> getOptions() {
            return options;
        }
    }

    /**
     * Holds one brand's id, code, name, level and logo, all as strings and read only through
     * getters. Because level is text, ordering brands by it needs parsing.
     */
    public static class BrandOptionBean {
        private String id;
        private String code;
        private String name;
        private String level;
        private String logo;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getLogo() {
            return logo;
        }
    }
}
