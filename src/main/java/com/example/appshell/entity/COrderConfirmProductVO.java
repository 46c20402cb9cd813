/*
 * One product on the order confirmation, able to travel as a Parcel: a long PKID, code, name, cart
 * type, quantity, channel, image, sale price, bonus int, bonus sale price and deposit price. All
 * fields are read-only here; the Parcel constructor and writeToParcel must list them in one order.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class COrderConfirmProductVO implements Parcelable {
    /**
     * A long, so it goes through writeLong and readLong; reading it with readInt would take 4 of
     * its 8 bytes and shift every later field.
     */
    private long PKID;
    private String CODE;
    private String NAME;
    private int CART_TYPE;
    private int QUANTITY;
    private int CHANNEL_ID;
    private String PRODUCT_IMG;
    /**
     * The three prices are doubles; an unset price stays 0.0 and cannot be told apart from a real
     * zero.
     */
    private double SALE_PRICE;
    /**
     * An int, kept as given and parcelled with writeInt.
     */
    private int BONUS_ALLOWED;
    private double BONUS_SALES_PRICE;
    private double DEPOSIT_PRICE;

    protected COrderConfirmProductVO(Parcel in) {
        PKID = in.readLong();
        CODE = in.readString();
        NAME = in.readString();
        CART_TYPE = in.readInt();
        QUANTITY = in.readInt();
        CHANNEL_ID = in.readInt();
        PRODUCT_IMG = in.readString();
        SALE_PRICE = in.readDouble();
        BONUS_ALLOWED = in.readInt();
        BONUS_SALES_PRICE = in.readDouble();
        DEPOSIT_PRICE = in.readDouble();
    }

    public static final Creator<COrderConfirmProductVO> CREATOR = new Creator<COrderConfirmProductVO>() {
        @Override
        public COrderConfirmProductVO createFromParcel(Parcel in) {
            return new COrderConfirmProductVO(in);
        }

        @Override
        public COrderConfirmProductVO[] newArray(int size) {
            return new COrderConfirmProductVO[size];
        }
    };

    public long getPKID() {
        return PKID;
    }

    public String getCODE() {
        return CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public int getCART_TYPE() {
        return CART_TYPE;
    }

    public int getQUANTITY() {
        return QUANTITY;
    }

    public int getCHANNEL_ID() {
        return CHANNEL_ID;
    }

    public String getPRODUCT_IMG() {
        return PRODUCT_IMG;
    }

    public double getSALE_PRICE() {
        return SALE_PRICE;
    }

    public int getBONUS_ALLOWED() {
        return BONUS_ALLOWED;
    }

    public double getBONUS_SALES_PRICE() {
        return BONUS_SALES_PRICE;
    }

    public double getDEPOSIT_PRICE() {
        return DEPOSIT_PRICE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor field for field: eleven fields on both sides.
        dest.writeLong(PKID);
        dest.writeString(CODE);
        dest.writeString(NAME);
        dest.writeInt(CART_TYPE);
        dest.writeInt(QUANTITY);
        dest.writeInt(CHANNEL_ID);
        dest.writeString(PRODUCT_IMG);
        dest.writeDouble(SALE_PRICE);
        dest.writeInt(BONUS_ALLOWED);
        dest.writeDouble(BONUS_SALES_PRICE);
        dest.writeDouble(DEPOSIT_PRICE);
    }
}
