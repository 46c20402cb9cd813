/*
 * Lists the coupons available while placing an order, reusing CouponBinder and the item_coupon
 * row.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;
import android.view.View;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CMyCouponsVO;

/**
 * 下单时可用的优惠券；点一张即选用
 */
public class OrderCouponsAdapter extends BaseRvAdapter<CMyCouponsVO> {

    public OrderCouponsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_coupon;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CMyCouponsVO data) {
        CouponBinder.bind(holder, data);
        // The row's use button is always hidden in this list.
        holder.setVisibity(R.id.tv_use, View.GONE);
    }
}
