package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CMyOrderVO implements Parcelable {
    private String CODE;
    private int ORDER_TYPE;
    private double PAY_PRICE;
    private int BONUS_PAY;
    private double ACTIVITY_PAY;
    private int SUPPLIERSYS;

    protected CMyOrderVO(Parcel in) {
        CODE = in.readString();
        ORDER_TYPE = in.readInt();
        PAY_PRICE = in.readDouble();
        BONUS_PAY = in.readInt();
        ACTIVITY_PAY = in.readDouble();
        SUPPLIERSYS = in.readInt();
    }

    public static final Creator<CMyOrderVO> CREATOR = new Creator<CMyOrderVO>() {
        @Override
        public CMyOrderVO createFromParcel(Parcel in) {
            return new CMyOrderVO(in);
        }

        @Override
        public CMyOrderVO[] newArray(int size) {
            return new CMyOrderVO[size];
        }
    };

    public String getCODE() {
        return CODE;
    }

    public int getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public double getPAY_PRICE() {
        return PAY_PRICE;
    }

    public int getBONUS_PAY() {
        return BONUS_PAY;
    }

    public double getACTIVITY_PAY() {
        return ACTIVITY_PAY;
    }

    public int getSUPPLIERSYS() {
        return SUPPLIERSYS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CODE);
        dest.writeInt(ORDER_TYPE);
        dest.writeDouble(PAY_PRICE);
        dest.writeInt(BONUS_PAY);
        dest.writeDouble(ACTIVITY_PAY);
        dest.writeInt(SUPPLIERSYS);
    }
}
