/*
 * Carries a product code and a channelId as a Parcelable pair, with chaining setters for building,
 * for example new ProductDetailRouteVO().setCode(c).setChannelId(id).
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductDetailRouteVO implements Parcelable {
    private String code;
    private String channelId;

    public ProductDetailRouteVO() {
    }

    public String getCode() {
        return code;
    }

    public ProductDetailRouteVO setCode(String code) {
        this.code = code;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public ProductDetailRouteVO setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    /**
     * Reads code and then channelId, and writeToParcel writes them in the same order. Swapping the
     * order on either side would exchange the two strings without any error.
     */
    protected ProductDetailRouteVO(Parcel in) {
        code = in.readString();
        channelId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(channelId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is declared after the methods, but as a static field it is initialized before any
     * unparcelling. The framework finds it by the name CREATOR.
     */
    public static final Creator<ProductDetailRouteVO> CREATOR = new Creator<ProductDetailRouteVO>() {
        @Override
        public ProductDetailRouteVO createFromParcel(Parcel in) {
            return new ProductDetailRouteVO(in);
        }

        @Override
        public ProductDetailRouteVO[] newArray(int size) {
            return new ProductDetailRouteVO[size];
        }
    };
}
