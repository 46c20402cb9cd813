/*
 * Holds the fields of one store and lets the object be copied across Android component boundaries
 * as a Parcelable. Some fields have both getters and setters. Many have only getters, so inside
 * this class they change only through the Parcel constructor. writeToParcel and the Parcel
 * constructor walk the same fields in the same order, and CREATOR calls that constructor to
 * rebuild a copy. haveVideo is the one derived value and is read from OUTSIDEVIDEO.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class WRetailStoreVO implements Parcelable {
    private String StoreCode;
    /**
     * An int, so a missing value reads as 0 rather than null, and 0 cannot be told apart from a
     * real id of 0.
     */
    private int StoreId;
    private String StoreName;
    private int StoreType;
    private String Address;
    private String Phone;
    private String BusinessHour;
    /**
     * Stored exactly as set through setDistance. Nothing here computes it from LbsLat and LbsLng.
     */
    private double Distance;
    private String Brands;
    /**
     * Image and LIST_IMG_URL are independent string lists. Each one is parcelled separately, and a
     * null list stays null after a round trip.
     */
    private List<String> Image;
    private List<String> LIST_IMG_URL;
    private double LbsLat;
    private double LbsLng;
    private String AreaProvince;
    private String AreaCity;
    private String AreaDistrict;
    private int AreaProvinceId;
    private int AreaCityId;
    private int AreaDistrictId;
    /**
     * SCORE is kept as a String, while EVALUATE_NUMBER, FAVORITE_NUMBER and PRAISE_NUMBER are ints
     * that default to 0.
     */
    private String SCORE;
    private int EVALUATE_NUMBER;
    private int FAVORITE_NUMBER;
    private int PRAISE_NUMBER;
    /**
     * A boxed Boolean, so it has three states: null, true and false. The parcel code uses
     * writeValue and readValue to keep null distinct from false.
     */
    private Boolean IS_RELATED_STORE;
    private String OUTSIDEVIDEO;
    private String VIDEOCOVER;
    private String H5URL;
    private String MINIPROG_URL;
    /**
     * STOREIMGLIST, STOREFEATURELIST and ACTIVITYLIST are neither written nor read by the parcel
     * code. A copy rebuilt through CREATOR therefore holds null for all three, whatever the source
     * object held.
     */
    private List<StoreImgsVo> STOREIMGLIST;
    private List<StoreFeatureVo> STOREFEATURELIST;
    private List<StoreActivityVo> ACTIVITYLIST;

    /**
     * Declared explicitly because the protected Parcel constructor would otherwise remove Java's
     * implicit no-argument constructor. Every field starts at its default: null, 0 or 0.0.
     */
    public WRetailStoreVO() {
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String StoreCode) {
        this.StoreCode = StoreCode;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int StoreType) {
        this.StoreType = StoreType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getBusinessHour() {
        return BusinessHour;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double Distance) {
        this.Distance = Distance;
    }

    public String getBrands() {
        return Brands;
    }

    public List<String> getImage() {
        return Image;
    }

    public List<String> getLIST_IMG_URL() {
        return LIST_IMG_URL;
    }

    public double getLbsLat() {
        return LbsLat;
    }

    public void setLbsLat(double LbsLat) {
        this.LbsLat = LbsLat;
    }

    public double getLbsLng() {
        return LbsLng;
    }

    public void setLbsLng(double LbsLng) {
        this.LbsLng = LbsLng;
    }

    public String getAreaProvince() {
        return AreaProvince;
    }

    public void setAreaProvince(String AreaProvince) {
        this.AreaProvince = AreaProvince;
    }

    public String getAreaCity() {
        return AreaCity;
    }

    public void setAreaCity(String AreaCity) {
        this.AreaCity = AreaCity;
    }

    public String getAreaDistrict() {
        return AreaDistrict;
    }

    public void setAreaDistrict(String AreaDistrict) {
        this.AreaDistrict = AreaDistrict;
    }

    public int getAreaProvinceId() {
        return AreaProvinceId;
    }

    public void setAreaProvinceId(int AreaProvinceId) {
        this.AreaProvinceId = AreaProvinceId;
    }

    public int getAreaCityId() {
        return AreaCityId;
    }

    public void setAreaCityId(int AreaCityId) {
        this.AreaCityId = AreaCityId;
    }

    public int getAreaDistrictId() {
        return AreaDistrictId;
    }

    public void setAreaDistrictId(int AreaDistrictId) {
        this.AreaDistrictId = AreaDistrictId;
    }

    public String getSCORE() {
        return SCORE;
    }

    public int getEVALUATE_NUMBER() {
        return EVALUATE_NUMBER;
    }

    public int getFAVORITE_NUMBER() {
        return FAVORITE_NUMBER;
    }

    public int getPRAISE_NUMBER() {
        return PRAISE_NUMBER;
    }

    public Boolean getIS_RELATED_STORE() {
        return IS_RELATED_STORE;
    }

    public String getOUTSIDEVIDEO() {
        return OUTSIDEVIDEO;
    }

    public String getVIDEOCOVER() {
        return VIDEOCOVER;
    }

    public String getH5URL() {
        return H5URL;
    }

    public String getMINIPROG_URL() {
        return MINIPROG_URL;
    }

    public List<StoreImgsVo> getSTOREIMGLIST() {
        return STOREIMGLIST;
    }

    public List<StoreFeatureVo> getSTOREFEATURELIST() {
        return STOREFEATURELIST;
    }

    public List<StoreActivityVo> getACTIVITYLIST() {
        return ACTIVITYLIST;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either gives false. The
     * value is not trimmed, so a single space gives true.
     */
    public boolean haveVideo() {
        return !TextUtils.isEmpty(OUTSIDEVIDEO);
    }

    /**
     * Rebuilds the object by reading primitives in exactly the order writeToParcel wrote them. If
     * a field is added or moved in one method but not the other, every later read is shifted. For
     * example, a readInt would then consume bytes that were written by writeString.
     */
    protected WRetailStoreVO(Parcel in) {
        StoreCode = in.readString();
        StoreId = in.readInt();
        StoreName = in.readString();
        StoreType = in.readInt();
        Address = in.readString();
        Phone = in.readString();
        BusinessHour = in.readString();
        Distance = in.readDouble();
        Brands = in.readString();
        // createStringArrayList returns null when writeStringList was given null. Otherwise it
        // returns a new ArrayList, so the copy does not share a list with the sender.
        Image = in.createStringArrayList();
        LIST_IMG_URL = in.createStringArrayList();
        LbsLat = in.readDouble();
        LbsLng = in.readDouble();
        AreaProvince = in.readString();
        AreaCity = in.readString();
        AreaDistrict = in.readString();
        AreaProvinceId = in.readInt();
        AreaCityId = in.readInt();
        AreaDistrictId = in.readInt();
        SCORE = in.readString();
        EVALUATE_NUMBER = in.readInt();
        FAVORITE_NUMBER = in.readInt();
        PRAISE_NUMBER = in.readInt();
        // The Boolean class loader is passed for readValue. The result is cast back to Boolean and
        // may be null.
        IS_RELATED_STORE = (Boolean) in.readValue(Boolean.class.getClassLoader());
        OUTSIDEVIDEO = in.readString();
        VIDEOCOVER = in.readString();
        H5URL = in.readString();
        MINIPROG_URL = in.readString();
    }

    /**
     * The flags argument is not used. The write order here is the contract that the Parcel
     * constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StoreCode);
        dest.writeInt(StoreId);
        dest.writeString(StoreName);
        dest.writeInt(StoreType);
        dest.writeString(Address);
        dest.writeString(Phone);
        dest.writeString(BusinessHour);
        dest.writeDouble(Distance);
        dest.writeString(Brands);
        // writeStringList writes a length of -1 for a null list, which is what lets
        // createStringArrayList return null on the other side.
        dest.writeStringList(Image);
        dest.writeStringList(LIST_IMG_URL);
        dest.writeDouble(LbsLat);
        dest.writeDouble(LbsLng);
        dest.writeString(AreaProvince);
        dest.writeString(AreaCity);
        dest.writeString(AreaDistrict);
        dest.writeInt(AreaProvinceId);
        dest.writeInt(AreaCityId);
        dest.writeInt(AreaDistrictId);
        dest.writeString(SCORE);
        dest.writeInt(EVALUATE_NUMBER);
        dest.writeInt(FAVORITE_NUMBER);
        dest.writeInt(PRAISE_NUMBER);
        // writeValue writes a type tag before the value, which is how a null IS_RELATED_STORE
        // survives the round trip.
        dest.writeValue(IS_RELATED_STORE);
        dest.writeString(OUTSIDEVIDEO);
        dest.writeString(VIDEOCOVER);
        dest.writeString(H5URL);
        dest.writeString(MINIPROG_URL);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name, CREATOR, when it unparcels the type.
     * createFromParcel delegates to the protected constructor, and newArray supplies typed arrays
     * of the requested size.
     */
    public static final Creator<WRetailStoreVO> CREATOR = new Creator<WRetailStoreVO>() {
        @Override
        public WRetailStoreVO createFromParcel(Parcel in) {
            return new WRetailStoreVO(in);
        }

        @Override
        public WRetailStoreVO[] newArray(int size) {
            return new WRetailStoreVO[size];
        }
    };
}
