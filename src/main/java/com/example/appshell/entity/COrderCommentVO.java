/*
 * One product of an order that can carry a comment, able to travel as a Parcel: order and store
 * codes and names, product id, image, SKU name, order type and IS_COMMENT as an int. Only
 * ORDER_TYPE has a setter.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class COrderCommentVO implements Parcelable {
    private String ORDER_CODE;
    private int PRODUCT_ID;
    private String LIST_IMG_SRC;
    private int ORDER_TYPE;
    private String STORE_CODE;
    private String STORE_NAME;
    private String SKU_NAME;
    /**
     * An int, not a boolean; this class gives its values no meaning and parcels it with writeInt.
     */
    private int IS_COMMENT;

    /**
     * Reads the eight fields in writeToParcel's order; swapping two int reads, e.g. PRODUCT_ID and
     * ORDER_TYPE, would swap their values without any error.
     */
    protected COrderCommentVO(Parcel in) {
        ORDER_CODE = in.readString();
        PRODUCT_ID = in.readInt();
        LIST_IMG_SRC = in.readString();
        ORDER_TYPE = in.readInt();
        STORE_CODE = in.readString();
        STORE_NAME = in.readString();
        SKU_NAME = in.readString();
        IS_COMMENT = in.readInt();
    }

    public static final Creator<COrderCommentVO> CREATOR = new Creator<COrderCommentVO>() {
        @Override
        public COrderCommentVO createFromParcel(Parcel in) {
            return new COrderCommentVO(in);
        }

        @Override
        public COrderCommentVO[] newArray(int size) {
            return new COrderCommentVO[size];
        }
    };

    public String getORDER_CODE() {
        return ORDER_CODE;
    }

    public int getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getLIST_IMG_SRC() {
        return LIST_IMG_SRC;
    }

    public int getORDER_TYPE() {
        return ORDER_TYPE;
    }

    /**
     * The value set here is what writeToParcel sends, so set it before parcelling.
     */
    public void setORDER_TYPE(int ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getSKU_NAME() {
        return SKU_NAME;
    }

    public int getIS_COMMENT() {
        return IS_COMMENT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ORDER_CODE);
        dest.writeInt(PRODUCT_ID);
        dest.writeString(LIST_IMG_SRC);
        dest.writeInt(ORDER_TYPE);
        dest.writeString(STORE_CODE);
        dest.writeString(STORE_NAME);
        dest.writeString(SKU_NAME);
        dest.writeInt(IS_COMMENT);
    }
}
