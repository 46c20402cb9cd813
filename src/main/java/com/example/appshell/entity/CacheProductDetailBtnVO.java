/*
 * Carries one buy button's type and its string labels, and moves them between Android components
 * as a Parcelable. The Parcel constructor reads buy_type and then buy_label, the same order
 * writeToParcel writes them. CREATOR is what the framework and typed-list readers call to rebuild
 * an instance.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CacheProductDetailBtnVO implements Parcelable {
    private String buy_type;
    private List<String> buy_label;

    /**
     * The constructor is protected, so instances are rebuilt through CREATOR. A null label list
     * written by writeStringList reads back as null, not as an empty list.
     */
    protected CacheProductDetailBtnVO(Parcel in) {
        buy_type = in.readString();
        buy_label = in.createStringArrayList();
    }

    public static final Creator<CacheProductDetailBtnVO> CREATOR = new Creator<CacheProductDetailBtnVO>() {
        @Override
        public CacheProductDetailBtnVO createFromParcel(Parcel in) {
            return new CacheProductDetailBtnVO(in);
        }

        @Override
        public CacheProductDetailBtnVO[] newArray(int size) {
            return new CacheProductDetailBtnVO[size];
        }
    };

    public String getBuy_type() {
        return buy_type;
    }

    public List<String> getBuy_label() {
        return buy_label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's read order, because Parcel reads by
        // position.
        dest.writeString(buy_type);
        dest.writeStringList(buy_label);
    }
}
