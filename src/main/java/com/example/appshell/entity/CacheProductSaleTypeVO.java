/*
 * Holds one sales-channel entry as an int mode, a points string and a double price, and parcels
 * them in that order. The Parcel constructor must read in the same order. Because these entries
 * sit inside typed lists of other product classes, a mismatch here would misread every later field
 * of the enclosing parcel.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheProductSaleTypeVO implements Parcelable {
    private int sale_mode;
    private String sale_points;
    /**
     * The price is stored as a double, so amounts are binary floating-point approximations rather
     * than exact decimals.
     */
    private double sale_price;

    /**
     * Lets callers fill an instance through the setters. sale_mode and sale_price start at 0, and
     * sale_points starts at null.
     */
    public CacheProductSaleTypeVO() {
    }

    protected CacheProductSaleTypeVO(Parcel in) {
        sale_mode = in.readInt();
        sale_points = in.readString();
        sale_price = in.readDouble();
    }

    public static final Creator<CacheProductSaleTypeVO> CREATOR = new Creator<CacheProductSaleTypeVO>() {
        @Override
        public CacheProductSaleTypeVO createFromParcel(Parcel in) {
            return new CacheProductSaleTypeVO(in);
        }

        @Override
        public CacheProductSaleTypeVO[] newArray(int size) {
            return new CacheProductSaleTypeVO[size];
        }
    };

    public int getSale_mode() {
        return sale_mode;
    }

    public void setSale_mode(int sale_mode) {
        this.sale_mode = sale_mode;
    }

    public String getSale_points() {
        return sale_points;
    }

    public void setSale_points(String sale_points) {
        this.sale_points = sale_points;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sale_mode);
        dest.writeString(sale_points);
        dest.writeDouble(sale_price);
    }
}
