/*
 * Writes a member coupon's discount, name, type name and validity dates into an item_coupon row;
 * both MyCouponsAdapter and OrderCouponsAdapter call it.
 */
package com.example.appshell.adapter.mine;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CMyCouponsVO;
import com.example.appshell.utils.NumberUtils;

/**
 * Fills an item_coupon row from a member's coupon; shared by the coupon lists.
 */
final class CouponBinder {

    private CouponBinder() {
    }

    static void bind(BaseRvViewHolder holder, CMyCouponsVO data) {
        // The amount is "¥" followed by the order discount formatted by formatDouble2String.
        holder.setText(R.id.tv_amount, "¥" + NumberUtils.formatDouble2String(data.getORDER_DISCOUNT()));
        holder.setText(R.id.tv_name, data.getNAME() == null ? "" : data.getNAME());
        holder.setText(R.id.tv_condition, data.getTYPE_NAME() == null ? "" : data.getTYPE_NAME());
        // Missing dates become empty strings, so a coupon that has only an end date reads " 至 "
        // followed by that date.
        holder.setText(R.id.tv_date, String.format("%s 至 %s", nonNull(data.getBEGIN_TIME()), nonNull(data.getEND_TIME())));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
