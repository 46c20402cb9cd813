/*
 * Carries one ReserveCode string through a Parcel; setReserveCode returns this so it can be
 * chained, e.g. new WMaintainFormVO().setReserveCode(code).
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WMaintainFormVO implements Parcelable {
    private String ReserveCode;

    public WMaintainFormVO() {
    }

    public String getReserveCode() {
        return ReserveCode;
    }

    public WMaintainFormVO setReserveCode(String ReserveCode) {
        this.ReserveCode = ReserveCode;
        return this;
    }

    /**
     * Reads the single string writeToParcel writes; a null code comes back as null.
     */
    protected WMaintainFormVO(Parcel in) {
        ReserveCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReserveCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static CREATOR that Android uses to rebuild the form from a Parcel.
     */
    public static final Creator<WMaintainFormVO> CREATOR = new Creator<WMaintainFormVO>() {
        @Override
        public WMaintainFormVO createFromParcel(Parcel in) {
            return new WMaintainFormVO(in);
        }

        @Override
        public WMaintainFormVO[] newArray(int size) {
            return new WMaintainFormVO[size];
        }
    };
}
