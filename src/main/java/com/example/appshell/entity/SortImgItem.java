/*
 * A string source and an int SORT_NO, writable by setters and parceled so both survive transfer
 * through a Parcel; only SOURCE_URL has a getter.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SortImgItem implements Parcelable {
    private String SOURCE_URL;
    private int SORT_NO;

    public SortImgItem() {
    }

    public String getSOURCE_URL() {
        return SOURCE_URL;
    }

    public void setSOURCE_URL(String SOURCE_URL) {
        this.SOURCE_URL = SOURCE_URL;
    }

    public void setSORT_NO(int SORT_NO) {
        this.SORT_NO = SORT_NO;
    }

    /**
     * Reads in the same order writeToParcel writes, string then int; swapping either side would
     * misread the data.
     */
    protected SortImgItem(Parcel in) {
        SOURCE_URL = in.readString();
        SORT_NO = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SOURCE_URL);
        dest.writeInt(SORT_NO);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds items through the Parcel constructor; newArray only allocates a null-filled array
     * of the given size.
     */
    public static final Creator<SortImgItem> CREATOR = new Creator<SortImgItem>() {
        @Override
        public SortImgItem createFromParcel(Parcel in) {
            return new SortImgItem(in);
        }

        @Override
        public SortImgItem[] newArray(int size) {
            return new SortImgItem[size];
        }
    };
}
