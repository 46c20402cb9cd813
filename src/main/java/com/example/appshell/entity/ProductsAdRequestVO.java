/*
 * A Parcelable type with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance crosses a Parcel as its type alone.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductsAdRequestVO implements Parcelable {
    public ProductsAdRequestVO() {
    }

    protected ProductsAdRequestVO(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ProductsAdRequestVO> CREATOR = new Creator<ProductsAdRequestVO>() {
        @Override
        public ProductsAdRequestVO createFromParcel(Parcel in) {
            return new ProductsAdRequestVO(in);
        }

        @Override
        public ProductsAdRequestVO[] newArray(int size) {
            return new ProductsAdRequestVO[size];
        }
    };
}
