/*
 * Holds paging values, a type id, a stock type, a channel string and a map of attribute lists, and
 * can cross Android component boundaries as a Parcelable. Unlike most types in this package, its
 * setters return void and cannot be chained. The Parcel constructor reads fields in the same order
 * writeToParcel writes them.
 */
package com.example.appshell.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class CProductParamVO implements Parcelable {
    private int PAGE_INDEX;
    private int PAGE_SIZE;
    private int PRODUCT_TYPE_ID;
    private int STOCK_TYPE;
    private String CHANNEL_ID;
    /**
     * Maps a key to a list of strings. Through the parcel it comes back as a HashMap whose values
     * are ArrayLists, whatever Map and List types were set.
     */
    private Map<String, List<String>> PRODUCT_ATTRS;

    public CProductParamVO() {
    }

    protected CProductParamVO(Parcel in) {
        PAGE_INDEX = in.readInt();
        PAGE_SIZE = in.readInt();
        PRODUCT_TYPE_ID = in.readInt();
        STOCK_TYPE = in.readInt();
        CHANNEL_ID = in.readString();
        // readHashMap returns a raw HashMap, so this assignment is unchecked. It returns null when
        // writeMap was given null.
        PRODUCT_ATTRS = in.readHashMap(getClass().getClassLoader());
    }

    public static final Creator<CProductParamVO> CREATOR = new Creator<CProductParamVO>() {
        @Override
        public CProductParamVO createFromParcel(Parcel in) {
            return new CProductParamVO(in);
        }

        @Override
        public CProductParamVO[] newArray(int size) {
            return new CProductParamVO[size];
        }
    };

    /**
     * These setters return void, so unlike the other types in this package the object cannot be
     * filled with chained calls.
     */
    public void setPAGE_INDEX(int PAGE_INDEX) {
        this.PAGE_INDEX = PAGE_INDEX;
    }

    public void setPAGE_SIZE(int PAGE_SIZE) {
        this.PAGE_SIZE = PAGE_SIZE;
    }

    public void setPRODUCT_TYPE_ID(int PRODUCT_TYPE_ID) {
        this.PRODUCT_TYPE_ID = PRODUCT_TYPE_ID;
    }

    public void setSTOCK_TYPE(int STOCK_TYPE) {
        this.STOCK_TYPE = STOCK_TYPE;
    }

    public void setCHANNEL_ID(String CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
    }

    public void setPRODUCT_ATTRS(Map<String, List<String>> PRODUCT_ATTRS) {
        this.PRODUCT_ATTRS = PRODUCT_ATTRS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PAGE_INDEX);
        dest.writeInt(PAGE_SIZE);
        dest.writeInt(PRODUCT_TYPE_ID);
        dest.writeInt(STOCK_TYPE);
        dest.writeString(CHANNEL_ID);
        // writeMap writes each entry's key and value with writeValue, which is what readHashMap
        // expects to read on the other side.
        dest.writeMap(PRODUCT_ATTRS);
    }
}
