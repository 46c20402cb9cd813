/*
 * Holds four image size strings, base, big, middle and small, and parcels them as four strings.
 * The Parcel constructor reads them in the same order writeToParcel writes them, so reordering one
 * side without the other would swap sizes on the way through.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheProductImageTypeVO implements Parcelable {
    private String base;
    private String big;
    private String middle;
    private String small;

    /**
     * Lets code build an instance field by field through the setters. Every field starts null.
     */
    public CacheProductImageTypeVO() {
    }

    /**
     * A null field written by writeString reads back as null, so any size can stay unset after a
     * round trip. Reads must follow the base, big, middle, small order.
     */
    protected CacheProductImageTypeVO(Parcel in) {
        base = in.readString();
        big = in.readString();
        middle = in.readString();
        small = in.readString();
    }

    /**
     * Each createFromParcel call reads one instance starting at the parcel's current position.
     * This is also how CacheProductImageVO restores its nested img_src.
     */
    public static final Creator<CacheProductImageTypeVO> CREATOR = new Creator<CacheProductImageTypeVO>() {
        @Override
        public CacheProductImageTypeVO createFromParcel(Parcel in) {
            return new CacheProductImageTypeVO(in);
        }

        @Override
        public CacheProductImageTypeVO[] newArray(int size) {
            return new CacheProductImageTypeVO[size];
        }
    };

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base);
        dest.writeString(big);
        dest.writeString(middle);
        dest.writeString(small);
    }
}
