/*
 * A bottom sheet listing the coupons described by the "coupon" argument, a JSON string. It is
 * parsed once into a JSONObject, TOP_TITLE becomes the title, and each object in COUPONS becomes a
 * read-only row. Missing or malformed data shows the default title and an empty list instead of
 * failing.
 */
package com.example.appshell.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.utils.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情底部弹出的可用优惠券列表；参数 "coupon" 是 PdCouponVo 的 JSON
 */
public class ProductBottomCouponDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_product_coupon;
    }

    @Override
    public void initView() {
        CouponAdapter adapter = new CouponAdapter(mActivity);
        // A missing argument or unparsable JSON both produce an empty object. The title then falls
        // back to 优惠券 and COUPONS is absent.
        JSONObject coupon = parse(getBundle() == null ? null : getBundle().getString("coupon"));
        ((TextView) mView.findViewById(R.id.tv_title)).setText(coupon.optString("TOP_TITLE", "优惠券"));
        // Null when COUPONS is missing or not an array, which the loop condition treats as no
        // coupons.
        JSONArray coupons = coupon.optJSONArray("COUPONS");
        for (int i = 0; coupons != null && i < coupons.length(); i++) {
            JSONObject item = coupons.optJSONObject(i);
            // Elements that are not JSON objects are skipped rather than bound as rows.
            if (item != null) adapter.add(item);
        }
        RecyclerView rv = mView.findViewById(R.id.rv_coupon);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Returns an empty object for null or any parse failure, so callers never handle null or
     * exceptions.
     */
    private static JSONObject parse(String json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        // Moves the window to the bottom after the base window setup.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    private static class CouponAdapter extends BaseRvAdapter<JSONObject> {
        CouponAdapter(Activity activity) {
            super(activity);
        }

        @Override
        protected int getLayoutResourceId() {
            return R.layout.item_coupon;
        }

        @Override
        public void onBindViewHolder(BaseRvViewHolder holder, int position, JSONObject data) {
            // A missing THRESHOLD reads as 0, which like any non-positive value shows 无门槛. A
            // THRESHOLD of 100 fills the 满%s元可用 template with the formatted number.
            double threshold = data.optDouble("THRESHOLD", 0);
            // A missing ORDER_DISCOUNT reads as 0 and is shown after the ¥ sign.
            holder.setText(R.id.tv_amount, "¥" + NumberUtils.formatDouble2String(data.optDouble("ORDER_DISCOUNT", 0)));
            holder.setText(R.id.tv_name, data.optString("NAME"));
            holder.setText(R.id.tv_condition, threshold > 0 ? String.format("满%s元可用", NumberUtils.formatDouble2String(threshold)) : "无门槛");
            // optString gives "" for a missing field, so a row without dates shows only " 至 ".
            holder.setText(R.id.tv_date, String.format("%s 至 %s", data.optString("BEGIN_TIME"), data.optString("END_TIME")));
            // The use button is hidden, so the rows can only be read here.
            holder.setVisibity(R.id.tv_use, View.GONE);
        }
    }
}
