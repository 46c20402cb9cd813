/*
 * Order confirmation summary, able to travel as a Parcel: cart type, the product list, goods
 * price, delivery cost, pay price and two bonus ints. The product list is nested through
 * COrderConfirmProductVO.CREATOR, so each item's own field order has to hold as well.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class COrderConfirmVO implements Parcelable {
    private int CART_TYPE;
    private List<COrderConfirmProductVO> CART_LIST;
    /**
     * The totals are stored as given; nothing here adds up CART_LIST, so GOODS_PRICE can differ
     * from the sum of the items.
     */
    private double GOODS_PRICE;
    private double DELIVERY_COST;
    private double PAY_PRICE;
    private int BONUS_ALLOWED;
    private int BONUS_PAY;

    protected COrderConfirmVO(Parcel in) {
        CART_TYPE = in.readInt();
        // Has to come right after CART_TYPE, where writeTypedList(CART_LIST) puts it; a null list
        // comes back null and an empty one comes back empty.
        CART_LIST = in.createTypedArrayList(COrderConfirmProductVO.CREATOR);
        GOODS_PRICE = in.readDouble();
        DELIVERY_COST = in.readDouble();
        PAY_PRICE = in.readDouble();
        BONUS_ALLOWED = in.readInt();
        BONUS_PAY = in.readInt();
    }

    public static final Creator<COrderConfirmVO> CREATOR = new Creator<COrderConfirmVO>() {
        @Override
        public COrderConfirmVO createFromParcel(Parcel in) {
            return new COrderConfirmVO(in);
        }

        @Override
        public COrderConfirmVO[] newArray(int size) {
            return new COrderConfirmVO[size];
        }
    };

    public int getCART_TYPE() {
        return CART_TYPE;
    }

    public List<COrderConfirmProductVO> getCART_LIST() {
        return CART_LIST;
    }

    public double getGOODS_PRICE() {
        return GOODS_PRICE;
    }

    public double getDELIVERY_COST() {
        return DELIVERY_COST;
    }

    public double getPAY_PRICE() {
        return PAY_PRICE;
    }

    public int getBONUS_ALLOWED() {
        return BONUS_ALLOWED;
    }

    public int getBONUS_PAY() {
        return BONUS_PAY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the constructor reads.
        dest.writeInt(CART_TYPE);
        dest.writeTypedList(CART_LIST);
        dest.writeDouble(GOODS_PRICE);
        dest.writeDouble(DELIVERY_COST);
        dest.writeDouble(PAY_PRICE);
        dest.writeInt(BONUS_ALLOWED);
        dest.writeInt(BONUS_PAY);
    }
}
