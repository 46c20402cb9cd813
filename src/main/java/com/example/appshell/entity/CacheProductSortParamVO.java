/*
 * Holds a sort request as two strings, by and direct, and parcels them in that order. The setters
 * return this so a request can be built in one chain, for example new
 * CacheProductSortParamVO().setBy(x).setDirect(y).
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheProductSortParamVO implements Parcelable {
    private String by;
    private String direct;

    public CacheProductSortParamVO() {
    }

    /**
     * Reads by and then direct, the order writeToParcel uses. Swapping either side would swap the
     * two values.
     */
    protected CacheProductSortParamVO(Parcel in) {
        by = in.readString();
        direct = in.readString();
    }

    public static final Creator<CacheProductSortParamVO> CREATOR = new Creator<CacheProductSortParamVO>() {
        @Override
        public CacheProductSortParamVO createFromParcel(Parcel in) {
            return new CacheProductSortParamVO(in);
        }

        @Override
        public CacheProductSortParamVO[] newArray(int size) {
            return new CacheProductSortParamVO[size];
        }
    };

    public String getBy() {
        return by;
    }

    public CacheProductSortParamVO setBy(String by) {
        this.by = by;
        return this;
    }

    public String getDirect() {
        return direct;
    }

    public CacheProductSortParamVO setDirect(String direct) {
        this.direct = direct;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(by);
        dest.writeString(direct);
    }
}
