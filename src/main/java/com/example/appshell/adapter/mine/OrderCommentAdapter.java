/*
 * Lists order products waiting for a review, showing the image, the name and the order code, and
 * turns the quantity slot into a review button.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;
import android.os.Bundle;

import com.example.appshell.R;
import com.example.appshell.activity.mine.OrderCommentActivity;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.COrderCommentVO;

/**
 * 待评价的订单商品；"去评价"打开评价页，评价完成后列表刷新
 */
public class OrderCommentAdapter extends BaseRvAdapter<COrderCommentVO> {

    public OrderCommentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_order_product;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, COrderCommentVO data) {
        holder.displayStoreImage(R.id.iv_image, checkStr(data.getLIST_IMG_SRC()));
        holder.setText(R.id.tv_name, checkStr(data.getSKU_NAME()));
        // The price slot of item_order_product holds the order code in this list.
        holder.setText(R.id.tv_price, "订单号：" + checkStr(data.getORDER_CODE()));
        // IS_COMMENT 1 means already reviewed: the label reads 已评价 and the listener is cleared, so
        // a recycled row never keeps an old click handler.
        boolean rated = data.getIS_COMMENT() == 1;
        holder.setText(R.id.tv_num, rated ? "已评价" : "去评价");
        holder.getView(R.id.tv_num).setOnClickListener(rated ? null : v -> {
            Bundle bundle = new Bundle();
            // The product goes in as a Parcelable keyed by its class's simple name, and the review
            // screen opens with request code 1; the hosting activity must be a BaseActivity.
            bundle.putParcelable(COrderCommentVO.class.getSimpleName(), data);
            ((BaseActivity) mActivity).openActivity(OrderCommentActivity.class, bundle, 1);
        });
    }
}
