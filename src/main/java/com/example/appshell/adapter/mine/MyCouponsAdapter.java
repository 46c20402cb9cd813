/*
 * Binds the member's coupons through CouponBinder and adds a use button only on usable coupons.
 * The button opens CouponProductsActivity with the coupon serialized as JSON.
 */
package com.example.appshell.adapter.mine;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.activity.coupon.CouponProductsActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CMyCouponsVO;
import com.example.appshell.utils.gson.JsonUtils;

/**
 * 我的优惠券；未使用的券可以"去使用"，打开该券可用的商品
 */
public class MyCouponsAdapter extends BaseRvAdapter<CMyCouponsVO> {

    public MyCouponsAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_coupon;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CMyCouponsVO data) {
        CouponBinder.bind(holder, data);
        // Status 1 means usable, and every other status hides the button; visibility is set on
        // every bind, so a recycled row never keeps the previous coupon's state.
        boolean usable = data.getSTATUS() == 1;
        holder.setVisibity(R.id.tv_use, usable ? View.VISIBLE : View.GONE);
        // The coupon is passed as a JSON string under the "data" extra, and the activity is
        // started from the fragment.
        holder.getView(R.id.tv_use).setOnClickListener(v -> mFragment.startActivity(
                new Intent(mContext, CouponProductsActivity.class).putExtra("data", JsonUtils.toJson(data))));
    }
}
