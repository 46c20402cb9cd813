/*
 * Carries a product query: paging, channel, type, category, brand and series filters, a price
 * range string, flag strings, an options map, a sort object and a keyword. It can be passed
 * between Android components as a Parcelable. Fields are set through setters that return this, and
 * only some have getters. getPrice_from and getPrice_to split the single price string into its two
 * ends. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR calls it.
 */
package com.example.appshell.entity.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.appshell.entity.CacheProductSortParamVO;

import java.util.HashMap;
import java.util.List;

public class CacheProductParamVO implements Parcelable {
    private int page_index;
    private int page_size;
    private String channel_id;
    private String product_type_code;
    private String category_code;
    private String categoryName;
    private List<String> brand_code;
    private List<String> brand_ids;
    private List<String> series_id;
    private String sub_series_id;
    private String sub_series1_id;
    /**
     * Holds both ends of a price range in one string separated by a comma. pricePart splits it on
     * demand.
     */
    private String price;
    private String is_360;
    private String is_new;
    private String is_hot;
    private String in_stock;
    /**
     * Declared as a HashMap rather than a Map because readValue on the parcel side yields a
     * HashMap and is cast to this type.
     */
    private HashMap<String, List<String>> product_type_options;
    /**
     * Parcelled with writeParcelable and readParcelable, so CacheProductSortParamVO must stay
     * Parcelable.
     */
    private CacheProductSortParamVO order_by;
    private String coupon_code;
    private String app_ids;
    private String channel_ids;
    private String keyword;

    /**
     * Explicit because the Parcel constructor would otherwise remove the implicit no-argument
     * constructor.
     */
    public CacheProductParamVO() {
    }

    /**
     * Reads each field in the same sequence writeToParcel wrote it. A mismatch in order or type
     * shifts every read after it.
     */
    protected CacheProductParamVO(Parcel in) {
        page_index = in.readInt();
        page_size = in.readInt();
        channel_id = in.readString();
        product_type_code = in.readString();
        category_code = in.readString();
        categoryName = in.readString();
        // Each of the three string lists comes back as a new ArrayList, or as null if null was
        // written.
        brand_code = in.createStringArrayList();
        brand_ids = in.createStringArrayList();
        series_id = in.createStringArrayList();
        sub_series_id = in.readString();
        sub_series1_id = in.readString();
        price = in.readString();
        is_360 = in.readString();
        is_new = in.readString();
        is_hot = in.readString();
        in_stock = in.readString();
        // readValue returns whatever map type was tagged on write. The cast to HashMap of String
        // to string lists is unchecked.
        product_type_options = (HashMap<String, List<String>>) in.readValue(getClass().getClassLoader());
        // The class loader of CacheProductSortParamVO lets the parcel find that type's CREATOR. A
        // null order_by comes back as null.
        order_by = in.readParcelable(CacheProductSortParamVO.class.getClassLoader());
        coupon_code = in.readString();
        app_ids = in.readString();
        channel_ids = in.readString();
        keyword = in.readString();
    }

    public static final Creator<CacheProductParamVO> CREATOR = new Creator<CacheProductParamVO>() {
        @Override
        public CacheProductParamVO createFromParcel(Parcel in) {
            return new CacheProductParamVO(in);
        }

        @Override
        public CacheProductParamVO[] newArray(int size) {
            return new CacheProductParamVO[size];
        }
    };

    /**
     * Each setter stores the value and returns this, so a query can be assembled in one chained
     * expression.
     */
    public CacheProductParamVO setPage_index(int page_index) {
        this.page_index = page_index;
        return this;
    }

    public CacheProductParamVO setPage_size(int page_size) {
        this.page_size = page_size;
        return this;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public CacheProductParamVO setChannel_id(String channel_id) {
        this.channel_id = channel_id;
        return this;
    }

    public String getProduct_type_code() {
        return product_type_code;
    }

    public CacheProductParamVO setProduct_type_code(String product_type_code) {
        this.product_type_code = product_type_code;
        return this;
    }

    public String getCategory_code() {
        return category_code;
    }

    public CacheProductParamVO setCategory_code(String category_code) {
        this.category_code = category_code;
        return this;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public CacheProductParamVO setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public List<String> getBrand_code() {
        return brand_code;
    }

    public CacheProductParamVO setBrand_code(List<String> brand_code) {
        this.brand_code = brand_code;
        return this;
    }

    public CacheProductParamVO setBrand_ids(List<String> brand_ids) {
        this.brand_ids = brand_ids;
        return this;
    }

    public CacheProductParamVO setSeries_id(List<String> series_id) {
        this.series_id = series_id;
        return this;
    }

    public CacheProductParamVO setSub_series_id(String sub_series_id) {
        this.sub_series_id = sub_series_id;
        return this;
    }

    public CacheProductParamVO setSub_series1_id(String sub_series1_id) {
        this.sub_series1_id = sub_series1_id;
        return this;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Both getPrice_from and getPrice_to read this value. Setting, for example, "100,500" makes
     * them return "100" and "500".
     */
    public CacheProductParamVO setPrice(String price) {
        this.price = price;
        return this;
    }

    public CacheProductParamVO setIs_360(String is_360) {
        this.is_360 = is_360;
        return this;
    }

    public CacheProductParamVO setIs_new(String is_new) {
        this.is_new = is_new;
        return this;
    }

    public CacheProductParamVO setIs_hot(String is_hot) {
        this.is_hot = is_hot;
        return this;
    }

    public CacheProductParamVO setIn_stock(String in_stock) {
        this.in_stock = in_stock;
        return this;
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this object's state.
     */
    public HashMap<String, List<String>> getProduct_type_options() {
        return product_type_options;
    }

    public CacheProductParamVO setProduct_type_options(HashMap<String, List<String>> product_type_options) {
        this.product_type_options = product_type_options;
        return this;
    }

    public CacheProductSortParamVO getOrder_by() {
        return order_by;
    }

    public CacheProductParamVO setOrder_by(CacheProductSortParamVO order_by) {
        this.order_by = order_by;
        return this;
    }

    public CacheProductParamVO setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
        return this;
    }

    public CacheProductParamVO setApp_ids(String app_ids) {
        this.app_ids = app_ids;
        return this;
    }

    public CacheProductParamVO setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public CacheProductParamVO setChannel_ids(String channel_ids) {
        this.channel_ids = channel_ids;
        return this;
    }

    /**
     * Returns the text before the first comma of price, or null when price is null.
     */
    public String getPrice_from() {
        return pricePart(0);
    }
    /**
     * Returns the text between the first and second commas of price. It returns null when price is
     * null or contains no comma.
     */
    public String getPrice_to() {
        return pricePart(1);
    }
    /**
     * Shared by both price getters; index 0 is the lower end and index 1 the upper. Parts past
     * index 1 are never returned, so with "1,2,3" the getters return "1" and "2".
     */
    private String pricePart(int index) {
        if (price == null) {
            return null;
        }
        // The limit of -1 keeps trailing empty strings. "100," splits into "100" and an empty
        // string, so the upper end is empty rather than null. With the default limit, that empty
        // part would be dropped and getPrice_to would return null.
        String[] parts = price.split(",", -1);
        // The length check covers a price with no comma. "100" yields one part, so getPrice_from
        // gives "100" and getPrice_to gives null.
        return parts.length > index ? parts[index] : null;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on to writeParcelable for order_by. Otherwise the write order is the
     * contract the Parcel constructor follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page_index);
        dest.writeInt(page_size);
        dest.writeString(channel_id);
        dest.writeString(product_type_code);
        dest.writeString(category_code);
        dest.writeString(categoryName);
        // writeStringList writes a -1 length for null, so a null brand or series list stays null
        // after a round trip.
        dest.writeStringList(brand_code);
        dest.writeStringList(brand_ids);
        dest.writeStringList(series_id);
        dest.writeString(sub_series_id);
        dest.writeString(sub_series1_id);
        dest.writeString(price);
        dest.writeString(is_360);
        dest.writeString(is_new);
        dest.writeString(is_hot);
        dest.writeString(in_stock);
        // writeValue tags the map type and writes each entry, which the readValue cast in the
        // Parcel constructor depends on.
        dest.writeValue(product_type_options);
        // Writes the class name of order_by followed by its own data, or a null marker if order_by
        // is null.
        dest.writeParcelable(order_by, flags);
        dest.writeString(coupon_code);
        dest.writeString(app_ids);
        dest.writeString(channel_ids);
        dest.writeString(keyword);
    }
}
