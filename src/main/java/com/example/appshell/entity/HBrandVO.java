/*
 * Models a brand entry with a recommended-watch list and makes its scalar fields Parcelable. Only
 * id, brandCode, brandTitle and product_type_code cross a Parcel, in that order.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HBrandVO implements Parcelable {
    private int id;
    private String brandCode;
    private String brandTitle;
    private String product_type_code;
    /**
     * This list is not parcelled, so an instance rebuilt by CREATOR has it null, and callers must
     * check before iterating.
     */
    private List<HWatchVO> watchesRecommendVos;

    /**
     * The only constructor reads from a Parcel, and its read order must match the write order of
     * writeToParcel exactly.
     */
    protected HBrandVO(Parcel in) {
        id = in.readInt();
        brandCode = in.readString();
        brandTitle = in.readString();
        product_type_code = in.readString();
    }

    public static final Creator<HBrandVO> CREATOR = new Creator<HBrandVO>() {
        @Override
        public HBrandVO createFromParcel(Parcel in) {
            return new HBrandVO(in);
        }

        @Override
        public HBrandVO[] newArray(int size) {
            return new HBrandVO[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandTitle() {
        return brandTitle;
    }

    public String getProduct_type_code() {
        return product_type_code;
    }

    /**
     * product_type_code is the only field with a setter, so it can be changed after unparcelling.
     */
    public void setProduct_type_code(String product_type_code) {
        this.product_type_code = product_type_code;
    }

    public List<HWatchVO> getWatchesRecommendVos() {
        return watchesRecommendVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(brandCode);
        dest.writeString(brandTitle);
        dest.writeString(product_type_code);
    }
}
