/*
 * Coupons offered for an order, able to travel as a Parcel: a TOTAL_COUNT and the coupon list,
 * each coupon parcelled through CMyCouponsVO.CREATOR.
 */
package com.example.appshell.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class COrderCouponsListVO implements Parcelable {
    /**
     * Kept apart from the list; the class never checks it against CUSTOMER_COUPONS.size().
     */
    private int TOTAL_COUNT;
    private List<CMyCouponsVO> CUSTOMER_COUPONS;

    protected COrderCouponsListVO(Parcel in) {
        TOTAL_COUNT = in.readInt();
        CUSTOMER_COUPONS = in.createTypedArrayList(CMyCouponsVO.CREATOR);
    }

    public static final Creator<COrderCouponsListVO> CREATOR = new Creator<COrderCouponsListVO>() {
        @Override
        public COrderCouponsListVO createFromParcel(Parcel in) {
            return new COrderCouponsListVO(in);
        }

        @Override
        public COrderCouponsListVO[] newArray(int size) {
            return new COrderCouponsListVO[size];
        }
    };

    public int getTOTAL_COUNT() {
        return TOTAL_COUNT;
    }

    public List<CMyCouponsVO> getCUSTOMER_COUPONS() {
        return CUSTOMER_COUPONS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // TOTAL_COUNT goes first and the list second, the order the Parcel constructor reads them;
        // a null list comes back null.
        dest.writeInt(TOTAL_COUNT);
        dest.writeTypedList(CUSTOMER_COUPONS);
    }
}
