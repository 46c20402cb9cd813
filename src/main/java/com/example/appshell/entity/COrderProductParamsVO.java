/*
 * Builds one product's order parameters and hands them on as a Parcel: chained setters fill the
 * fields, and writeToParcel is the only way they leave, since no getters exist. Three fields are
 * boxed, so they can be null, and travel with writeValue and readValue, which carry null across;
 * the primitive fields go through typed writes.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class COrderProductParamsVO implements Parcelable {
    private long CARD_ITEM_PKID;
    private int QUANTITY;
    private int CHANNEL_ID;
    private String LIST_IMG_SRC;
    /**
     * Boxed types let a price or the bonus value be left unset as null, distinct from 0.
     */
    private Double SALE_PRICE;
    private Integer BONUS_ALLOWED;
    private Double DEPOSIT_PRICE;

    public COrderProductParamsVO() {
    }

    protected COrderProductParamsVO(Parcel in) {
        CARD_ITEM_PKID = in.readLong();
        QUANTITY = in.readInt();
        CHANNEL_ID = in.readInt();
        LIST_IMG_SRC = in.readString();
        // readValue returns null where writeValue wrote null, and the cast keeps it null; e.g. a
        // SALE_PRICE never set reads back as null, not 0.0.
        SALE_PRICE = (Double) in.readValue(Double.class.getClassLoader());
        BONUS_ALLOWED = (Integer) in.readValue(Integer.class.getClassLoader());
        DEPOSIT_PRICE = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<COrderProductParamsVO> CREATOR = new Creator<COrderProductParamsVO>() {
        @Override
        public COrderProductParamsVO createFromParcel(Parcel in) {
            return new COrderProductParamsVO(in);
        }

        @Override
        public COrderProductParamsVO[] newArray(int size) {
            return new COrderProductParamsVO[size];
        }
    };

    /**
     * Each setter returns this, e.g. new COrderProductParamsVO().setQUANTITY(2).setCHANNEL_ID(1)
     * builds an item in one expression.
     */
    public COrderProductParamsVO setCARD_ITEM_PKID(long CARD_ITEM_PKID) {
        this.CARD_ITEM_PKID = CARD_ITEM_PKID;
        return this;
    }

    public COrderProductParamsVO setQUANTITY(int QUANTITY) {
        this.QUANTITY = QUANTITY;
        return this;
    }

    public COrderProductParamsVO setCHANNEL_ID(int CHANNEL_ID) {
        this.CHANNEL_ID = CHANNEL_ID;
        return this;
    }

    public COrderProductParamsVO setLIST_IMG_SRC(String LIST_IMG_SRC) {
        this.LIST_IMG_SRC = LIST_IMG_SRC;
        return this;
    }

    public COrderProductParamsVO setSALE_PRICE(Double SALE_PRICE) {
        this.SALE_PRICE = SALE_PRICE;
        return this;
    }

    public COrderProductParamsVO setBONUS_ALLOWED(Integer BONUS_ALLOWED) {
        this.BONUS_ALLOWED = BONUS_ALLOWED;
        return this;
    }

    public COrderProductParamsVO setDEPOSIT_PRICE(Double DEPOSIT_PRICE) {
        this.DEPOSIT_PRICE = DEPOSIT_PRICE;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(CARD_ITEM_PKID);
        dest.writeInt(QUANTITY);
        dest.writeInt(CHANNEL_ID);
        dest.writeString(LIST_IMG_SRC);
        // writeValue tags each value with its type, so the three readValue calls in the
        // constructor take these same slots in order.
        dest.writeValue(SALE_PRICE);
        dest.writeValue(BONUS_ALLOWED);
        dest.writeValue(DEPOSIT_PRICE);
    }
}
