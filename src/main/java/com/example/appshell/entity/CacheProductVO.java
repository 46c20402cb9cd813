/*
 * Holds one product as it appears in lists and carries it across Android components as a
 * Parcelable: identifiers, type, image and video strings, labels and tags, prices, points,
 * earnest, stock and sale flags, discount layer strings, sale channels and an attached
 * advertisement. The Parcel constructor and writeToParcel handle the fields in one fixed order, so
 * both must change together. Unlike CacheProductDetailVO, is_show_price and the discount layer
 * values are strings here. Most fields have setters, so callers can also build or edit an instance
 * directly.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CacheProductVO implements Parcelable {
    private String code;
    private String channel_id;
    private String name;
    private String alias;
    private String product_type_code;
    private String product_type_name;
    private String url_key;
    private String image_url;
    private String video_html;
    private String main_label;
    /**
     * tags goes through writeStringList and createStringArrayList, which keep order and duplicates
     * and keep a null list as null.
     */
    private List<String> tags;
    /**
     * is_show_price is a String here, while CacheProductDetailVO holds the same-named value as an
     * int, so moving the value between the two needs a conversion.
     */
    private String is_show_price;
    private double price;
    private double sale_price;
    private int points;
    private String point_price;
    private double earnest;
    private int in_stock;
    private int appointment_in_stock;
    private int on_sale;
    private int is_hot;
    private int is_new;
    private String sales_volume;
    /**
     * The discount layer fields are strings, so a caller that needs numbers must parse them
     * itself. Null or non-numeric text is passed through unchanged.
     */
    private String show_discount_layer;
    private String discount_layer_price;
    private String discount_layer_saleprice;
    private String discount_title;
    private List<CacheProductSaleTypeVO> channel_on_sale;
    /**
     * Within this class, advertisement is assigned only by the Parcel constructor, because it has
     * a getter and no setter.
     */
    private HAdvertisementVO advertisement;

    /**
     * Builds an empty instance for the setters. Object fields start null and numeric fields start
     * at 0.
     */
    public CacheProductVO() {
    }

    /**
     * Reads each field in the order writeToParcel writes it. Reads are positional, so one missing
     * or extra read shifts every field after it.
     */
    protected CacheProductVO(Parcel in) {
        code = in.readString();
        channel_id = in.readString();
        name = in.readString();
        alias = in.readString();
        product_type_code = in.readString();
        product_type_name = in.readString();
        url_key = in.readString();
        image_url = in.readString();
        video_html = in.readString();
        main_label = in.readString();
        // A null tags list written by writeStringList comes back null here, not empty.
        tags = in.createStringArrayList();
        is_show_price = in.readString();
        price = in.readDouble();
        sale_price = in.readDouble();
        points = in.readInt();
        point_price = in.readString();
        earnest = in.readDouble();
        in_stock = in.readInt();
        appointment_in_stock = in.readInt();
        on_sale = in.readInt();
        is_hot = in.readInt();
        is_new = in.readInt();
        sales_volume = in.readString();
        show_discount_layer = in.readString();
        discount_layer_price = in.readString();
        discount_layer_saleprice = in.readString();
        discount_title = in.readString();
        // Each sale channel is rebuilt through CacheProductSaleTypeVO.CREATOR, and a null list
        // comes back null.
        channel_on_sale = in.createTypedArrayList(CacheProductSaleTypeVO.CREATOR);
        // readParcelable needs HAdvertisementVO's class loader to load the class whose name
        // writeParcelable stored. A null advertisement round-trips as null.
        advertisement = in.readParcelable(HAdvertisementVO.class.getClassLoader());
    }

    /**
     * Each createFromParcel call rebuilds one instance from the parcel's current position.
     * newArray lets typed-array readers size their result.
     */
    public static final Creator<CacheProductVO> CREATOR = new Creator<CacheProductVO>() {
        @Override
        public CacheProductVO createFromParcel(Parcel in) {
            return new CacheProductVO(in);
        }

        @Override
        public CacheProductVO[] newArray(int size) {
            return new CacheProductVO[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getProduct_type_code() {
        return product_type_code;
    }

    public void setProduct_type_code(String product_type_code) {
        this.product_type_code = product_type_code;
    }

    public String getProduct_type_name() {
        return product_type_name;
    }

    public void setProduct_type_name(String product_type_name) {
        this.product_type_name = product_type_name;
    }

    public String getUrl_key() {
        return url_key;
    }

    public void setUrl_key(String url_key) {
        this.url_key = url_key;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo_html() {
        return video_html;
    }

    public void setVideo_html(String video_html) {
        this.video_html = video_html;
    }

    public String getMain_label() {
        return main_label;
    }

    public void setMain_label(String main_label) {
        this.main_label = main_label;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getIs_show_price() {
        return is_show_price;
    }

    public void setIs_show_price(String is_show_price) {
        this.is_show_price = is_show_price;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getPoint_price() {
        return point_price;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public double getEarnest() {
        return earnest;
    }

    public void setEarnest(double earnest) {
        this.earnest = earnest;
    }

    public int getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(int in_stock) {
        this.in_stock = in_stock;
    }

    public int getAppointment_in_stock() {
        return appointment_in_stock;
    }

    public void setAppointment_in_stock(int appointment_in_stock) {
        this.appointment_in_stock = appointment_in_stock;
    }

    public int getOn_sale() {
        return on_sale;
    }

    public void setOn_sale(int on_sale) {
        this.on_sale = on_sale;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getShow_discount_layer() {
        return show_discount_layer;
    }

    public void setShow_discount_layer(String show_discount_layer) {
        this.show_discount_layer = show_discount_layer;
    }

    public String getDiscount_layer_price() {
        return discount_layer_price;
    }

    public void setDiscount_layer_price(String discount_layer_price) {
        this.discount_layer_price = discount_layer_price;
    }

    public String getDiscount_layer_saleprice() {
        return discount_layer_saleprice;
    }

    public void setDiscount_layer_saleprice(String discount_layer_saleprice) {
        this.discount_layer_saleprice = discount_layer_saleprice;
    }

    public String getDiscount_title() {
        return discount_title;
    }

    public void setDiscount_title(String discount_title) {
        this.discount_title = discount_title;
    }

    public List<CacheProductSaleTypeVO> getChannel_on_sale() {
        return channel_on_sale;
    }

    /**
     * Stores the given list without copying it, so caller and product share one list object.
     */
    public void setChannel_on_sale(List<CacheProductSaleTypeVO> channel_on_sale) {
        this.channel_on_sale = channel_on_sale;
    }

    public HAdvertisementVO getAdvertisement() {
        return advertisement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(channel_id);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeString(product_type_code);
        dest.writeString(product_type_name);
        dest.writeString(url_key);
        dest.writeString(image_url);
        dest.writeString(video_html);
        dest.writeString(main_label);
        // The write order here is the contract with the Parcel constructor: leading strings, tags,
        // the numeric block, the discount strings, then sale channels and the advertisement last.
        dest.writeStringList(tags);
        dest.writeString(is_show_price);
        dest.writeDouble(price);
        dest.writeDouble(sale_price);
        dest.writeInt(points);
        dest.writeString(point_price);
        dest.writeDouble(earnest);
        dest.writeInt(in_stock);
        dest.writeInt(appointment_in_stock);
        dest.writeInt(on_sale);
        dest.writeInt(is_hot);
        dest.writeInt(is_new);
        dest.writeString(sales_volume);
        dest.writeString(show_discount_layer);
        dest.writeString(discount_layer_price);
        dest.writeString(discount_layer_saleprice);
        dest.writeString(discount_title);
        // writeTypedList writes the size (or a null marker) and then each element through its own
        // writeToParcel.
        dest.writeTypedList(channel_on_sale);
        // Passes flags on so the nested advertisement is written under the same write flags.
        dest.writeParcelable(advertisement, flags);
    }
}
