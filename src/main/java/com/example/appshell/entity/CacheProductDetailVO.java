/*
 * Holds one product's full detail and carries it across Android components as a Parcelable:
 * identifiers, brand, prices, points, stock and sale flags, the discount layer, descriptions,
 * video, images, sale channels, options, buy buttons and share settings. The protected Parcel
 * constructor and writeToParcel walk the fields in exactly the same order, so any field that is
 * added, removed or moved must be changed in both places together. Nested lists and the share
 * config are parceled through their own CREATORs. Fields are exposed only through getters, plus
 * haveVideo, which derives a flag from video_html.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CacheProductDetailVO implements Parcelable {
    private String code;
    private String channel_id;
    private String product_id;
    private String name;
    private String alias;
    private String brand_code;
    private String brand_name;
    private String url_key;
    private String product_tpl;
    private String main_label;
    private double price;
    private double sale_price;
    private int points;
    private String point_price;
    private int buy_award_point;
    /**
     * The stock, sale and display flags are plain ints. This class gives their values no meaning
     * and only copies them.
     */
    private int in_stock;
    private int appointment_in_stock;
    private int on_sale;
    private int is_360;
    private int is_show_price;
    private int show_sales_num;
    private String sales_volume;
    private int show_discount_layer;
    private double discount_layer_price;
    private double discount_layer_saleprice;
    private String discount_title;
    private String description;
    private String mobile_description;
    private String video_html;
    private String video_cover;
    /**
     * images_all_count is parceled on its own rather than computed from images, so it can differ
     * from the list's size.
     */
    private int images_all_count;
    private List<CacheProductImageVO> images;
    private List<CacheProductSaleTypeVO> channel_on_sale;
    /**
     * options has no element type and is parceled with writeValue/readValue, so its elements must
     * be types that Parcel can write by value.
     */
    private List<Object> options;
    private List<CacheProductDetailBtnVO> buy_buttons;
    private ConditionShareConfig share_config;

    /**
     * Reads fields in the exact order writeToParcel writes them. A missing or extra read shifts
     * every later field, which garbles or breaks the rest of the object. Subclasses call this
     * first and then read their own fields.
     */
    protected CacheProductDetailVO(Parcel in) {
        code = in.readString();
        channel_id = in.readString();
        product_id = in.readString();
        name = in.readString();
        alias = in.readString();
        brand_code = in.readString();
        brand_name = in.readString();
        url_key = in.readString();
        product_tpl = in.readString();
        main_label = in.readString();
        price = in.readDouble();
        sale_price = in.readDouble();
        points = in.readInt();
        point_price = in.readString();
        buy_award_point = in.readInt();
        in_stock = in.readInt();
        appointment_in_stock = in.readInt();
        on_sale = in.readInt();
        is_360 = in.readInt();
        is_show_price = in.readInt();
        show_sales_num = in.readInt();
        sales_volume = in.readString();
        show_discount_layer = in.readInt();
        discount_layer_price = in.readDouble();
        discount_layer_saleprice = in.readDouble();
        discount_title = in.readString();
        description = in.readString();
        mobile_description = in.readString();
        video_html = in.readString();
        video_cover = in.readString();
        images_all_count = in.readInt();
        // createTypedArrayList returns null when the writer passed a null list, so these lists can
        // be null after unparceling as well as empty.
        images = in.createTypedArrayList(CacheProductImageVO.CREATOR);
        channel_on_sale = in.createTypedArrayList(CacheProductSaleTypeVO.CREATOR);
        // readValue needs a class loader to rebuild any custom classes inside options. The loader
        // comes from this instance's runtime class, which for a subclass is the subclass's loader.
        options = (List<Object>) in.readValue(getClass().getClassLoader());
        buy_buttons = in.createTypedArrayList(CacheProductDetailBtnVO.CREATOR);
        // readParcelable gives null when null was written, so getShare_config can return null.
        share_config = in.readParcelable(ConditionShareConfig.class.getClassLoader());
    }

    /**
     * Each createFromParcel call parses one object starting at the parcel's current position.
     */
    public static final Creator<CacheProductDetailVO> CREATOR = new Creator<CacheProductDetailVO>() {
        @Override
        public CacheProductDetailVO createFromParcel(Parcel in) {
            return new CacheProductDetailVO(in);
        }

        @Override
        public CacheProductDetailVO[] newArray(int size) {
            return new CacheProductDetailVO[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getBrand_code() {
        return brand_code;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getUrl_key() {
        return url_key;
    }

    public String getProduct_tpl() {
        return product_tpl;
    }

    public String getMain_label() {
        return main_label;
    }

    public double getPrice() {
        return price;
    }

    public double getSale_price() {
        return sale_price;
    }

    public int getPoints() {
        return points;
    }

    public String getPoint_price() {
        return point_price;
    }

    public int getBuy_award_point() {
        return buy_award_point;
    }

    public int getIn_stock() {
        return in_stock;
    }

    public int getAppointment_in_stock() {
        return appointment_in_stock;
    }

    public int getOn_sale() {
        return on_sale;
    }

    public int getIs_360() {
        return is_360;
    }

    public int getIs_show_price() {
        return is_show_price;
    }

    public int getShow_sales_num() {
        return show_sales_num;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public int getShow_discount_layer() {
        return show_discount_layer;
    }

    public double getDiscount_layer_price() {
        return discount_layer_price;
    }

    public double getDiscount_layer_saleprice() {
        return discount_layer_saleprice;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public String getDescription() {
        return description;
    }

    public String getMobile_description() {
        return mobile_description;
    }

    public String getVideo_html() {
        return video_html;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public int getImages_all_count() {
        return images_all_count;
    }

    public List<CacheProductImageVO> getImages() {
        return images;
    }

    public List<CacheProductSaleTypeVO> getChannel_on_sale() {
        return channel_on_sale;
    }

    public List<Object> getOptions() {
        return options;
    }

    public List<CacheProductDetailBtnVO> getBuy_buttons() {
        return buy_buttons;
    }

    public ConditionShareConfig getShare_config() {
        return share_config;
    }

    /**
     * Returns true only when video_html is non-null and has at least one character. For example,
     * null and "" give false, while " " gives true because whitespace is not trimmed.
     */
    public boolean haveVideo() {
        return video_html != null && !video_html.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field in the same order the Parcel constructor reads it. Subclasses call
        // this first and append their own fields afterwards.
        dest.writeString(code);
        dest.writeString(channel_id);
        dest.writeString(product_id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeString(brand_code);
        dest.writeString(brand_name);
        dest.writeString(url_key);
        dest.writeString(product_tpl);
        dest.writeString(main_label);
        dest.writeDouble(price);
        dest.writeDouble(sale_price);
        dest.writeInt(points);
        dest.writeString(point_price);
        dest.writeInt(buy_award_point);
        dest.writeInt(in_stock);
        dest.writeInt(appointment_in_stock);
        dest.writeInt(on_sale);
        dest.writeInt(is_360);
        dest.writeInt(is_show_price);
        dest.writeInt(show_sales_num);
        dest.writeString(sales_volume);
        dest.writeInt(show_discount_layer);
        dest.writeDouble(discount_layer_price);
        dest.writeDouble(discount_layer_saleprice);
        dest.writeString(discount_title);
        dest.writeString(description);
        dest.writeString(mobile_description);
        dest.writeString(video_html);
        dest.writeString(video_cover);
        dest.writeInt(images_all_count);
        // writeTypedList writes a length (or a null marker) and then each element through its own
        // writeToParcel. createTypedArrayList reverses this with the matching CREATOR.
        dest.writeTypedList(images);
        dest.writeTypedList(channel_on_sale);
        // writeValue tags the list with a type marker so readValue can rebuild it. An element of a
        // type Parcel cannot write makes this call throw.
        dest.writeValue(options);
        dest.writeTypedList(buy_buttons);
        // writeParcelable records the class name before the contents, which is why the reading
        // side passes a class loader. A null share_config is written as null.
        dest.writeParcelable(share_config, flags);
    }
}
