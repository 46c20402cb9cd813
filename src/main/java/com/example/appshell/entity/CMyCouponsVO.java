/*
 * One coupon, passed between components as a Parcel: codes, name, type, discount, app and channel
 * id strings, the brands it applies to, a time window as strings, a status and a serverTime. The
 * Parcel constructor and writeToParcel handle the thirteen fields in one fixed order, with BRANDS
 * nested through CBrandVO.CREATOR. Only serverTime can be changed after creation.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CMyCouponsVO implements Parcelable {
    private String COUPON_CODE;
    private String COUPON_NUMBER;
    private String NAME;
    private int TYPE;
    private String TYPE_NAME;
    /**
     * A double, written and read with writeDouble and readDouble, so the Parcel keeps its full
     * precision.
     */
    private double ORDER_DISCOUNT;
    private String APP_IDS;
    private String CHANNEL_IDS;
    private List<CBrandVO> BRANDS;
    /**
     * Unlike the other fields, set after creation through setServerTime; a value set before
     * parcelling is carried across, since it is written between BRANDS and BEGIN_TIME.
     */
    private long serverTime;
    /**
     * BEGIN_TIME and END_TIME stay strings; nothing here parses them or compares them with
     * serverTime.
     */
    private String BEGIN_TIME;
    private String END_TIME;
    private int STATUS;

    protected CMyCouponsVO(Parcel in) {
        COUPON_CODE = in.readString();
        COUPON_NUMBER = in.readString();
        NAME = in.readString();
        TYPE = in.readInt();
        TYPE_NAME = in.readString();
        ORDER_DISCOUNT = in.readDouble();
        APP_IDS = in.readString();
        CHANNEL_IDS = in.readString();
        // Must sit at the same position as writeTypedList(BRANDS); a null list is read back as
        // null.
        BRANDS = in.createTypedArrayList(CBrandVO.CREATOR);
        serverTime = in.readLong();
        BEGIN_TIME = in.readString();
        END_TIME = in.readString();
        STATUS = in.readInt();
    }

    public static final Creator<CMyCouponsVO> CREATOR = new Creator<CMyCouponsVO>() {
        @Override
        public CMyCouponsVO createFromParcel(Parcel in) {
            return new CMyCouponsVO(in);
        }

        @Override
        public CMyCouponsVO[] newArray(int size) {
            return new CMyCouponsVO[size];
        }
    };

    public String getCOUPON_CODE() {
        return COUPON_CODE;
    }

    public String getCOUPON_NUMBER() {
        return COUPON_NUMBER;
    }

    public String getNAME() {
        return NAME;
    }

    public int getTYPE() {
        return TYPE;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public double getORDER_DISCOUNT() {
        return ORDER_DISCOUNT;
    }

    public String getAPP_IDS() {
        return APP_IDS;
    }

    public String getCHANNEL_IDS() {
        return CHANNEL_IDS;
    }

    public List<CBrandVO> getBRANDS() {
        return BRANDS;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getBEGIN_TIME() {
        return BEGIN_TIME;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(COUPON_CODE);
        dest.writeString(COUPON_NUMBER);
        dest.writeString(NAME);
        dest.writeInt(TYPE);
        dest.writeString(TYPE_NAME);
        dest.writeDouble(ORDER_DISCOUNT);
        dest.writeString(APP_IDS);
        dest.writeString(CHANNEL_IDS);
        dest.writeTypedList(BRANDS);
        dest.writeLong(serverTime);
        dest.writeString(BEGIN_TIME);
        dest.writeString(END_TIME);
        dest.writeInt(STATUS);
    }
}
