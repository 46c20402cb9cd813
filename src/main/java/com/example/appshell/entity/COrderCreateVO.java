/*
 * Result of creating an order, able to travel as a Parcel: order code, order type, pay price, pay
 * bonus and an isVirtual flag. Only isVirtual can be changed after creation, and it is parcelled
 * as a single byte.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class COrderCreateVO implements Parcelable {
    private String CODE;
    private int ORDER_TYPE;
    private double PAY_PRICE;
    private int PAY_BONUS;
    private boolean isVirtual;

    protected COrderCreateVO(Parcel in) {
        CODE = in.readString();
        ORDER_TYPE = in.readInt();
        PAY_PRICE = in.readDouble();
        PAY_BONUS = in.readInt();
        // Reads the byte written last by writeToParcel: any nonzero byte gives true, 0 gives
        // false.
        isVirtual = in.readByte() != 0;
    }

    public static final Creator<COrderCreateVO> CREATOR = new Creator<COrderCreateVO>() {
        @Override
        public COrderCreateVO createFromParcel(Parcel in) {
            return new COrderCreateVO(in);
        }

        @Override
        public COrderCreateVO[] newArray(int size) {
            return new COrderCreateVO[size];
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

    public int getPAY_BONUS() {
        return PAY_BONUS;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * Set this before the object is parcelled; writeToParcel sends the current value.
     */
    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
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
        dest.writeInt(PAY_BONUS);
        dest.writeByte((byte) (isVirtual ? 1 : 0));
    }
}
