/*
 * Summary of one order that can travel as a Parcel: code, type, three pay amounts, supplier and
 * status codes, two button flags, a reward int and an evaluation id, plus the line items. The
 * Parcel constructor and writeToParcel handle eleven fields in the same order, with the two
 * booleans as single bytes.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CMyOrderVO implements Parcelable {
    private String CODE;
    private int ORDER_TYPE;
    /**
     * PAY_PRICE and ACTIVITY_PAY are doubles and BONUS_PAY an int; each goes through the matching
     * typed Parcel method.
     */
    private double PAY_PRICE;
    private int BONUS_PAY;
    private double ACTIVITY_PAY;
    private int SUPPLIERSYS;
    private int WEB_STATUS;
    private boolean IS_EXPRESS_BUTTON;
    private boolean IS_SIGNFOREXPRESS_BUTTON;
    private int ISREWARD;
    private String ORDER_EVALUATE_ID;
    // Not parcelled: only the order list shows the items.
    private List<CMyOrderProductVO> ORDER_ITEMS;

    /**
     * Reads must match writeToParcel one for one; the two readByte calls turn 1 into true and 0
     * into false.
     */
    protected CMyOrderVO(Parcel in) {
        CODE = in.readString();
        ORDER_TYPE = in.readInt();
        PAY_PRICE = in.readDouble();
        BONUS_PAY = in.readInt();
        ACTIVITY_PAY = in.readDouble();
        SUPPLIERSYS = in.readInt();
        WEB_STATUS = in.readInt();
        IS_EXPRESS_BUTTON = in.readByte() != 0;
        IS_SIGNFOREXPRESS_BUTTON = in.readByte() != 0;
        ISREWARD = in.readInt();
        ORDER_EVALUATE_ID = in.readString();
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

    public int getWEB_STATUS() {
        return WEB_STATUS;
    }

    public boolean isIS_EXPRESS_BUTTON() {
        return IS_EXPRESS_BUTTON;
    }

    public boolean isIS_SIGNFOREXPRESS_BUTTON() {
        return IS_SIGNFOREXPRESS_BUTTON;
    }

    public int getISREWARD() {
        return ISREWARD;
    }

    public String getORDER_EVALUATE_ID() {
        return ORDER_EVALUATE_ID;
    }

    /**
     * An order rebuilt by CREATOR returns null here, since its Parcel constructor never assigns
     * ORDER_ITEMS.
     */
    public List<CMyOrderProductVO> getORDER_ITEMS() {
        return ORDER_ITEMS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor; a new field has to go at the same spot on
        // both sides, or every later read shifts.
        dest.writeString(CODE);
        dest.writeInt(ORDER_TYPE);
        dest.writeDouble(PAY_PRICE);
        dest.writeInt(BONUS_PAY);
        dest.writeDouble(ACTIVITY_PAY);
        dest.writeInt(SUPPLIERSYS);
        dest.writeInt(WEB_STATUS);
        dest.writeByte((byte) (IS_EXPRESS_BUTTON ? 1 : 0));
        dest.writeByte((byte) (IS_SIGNFOREXPRESS_BUTTON ? 1 : 0));
        dest.writeInt(ISREWARD);
        dest.writeString(ORDER_EVALUATE_ID);
    }
}
