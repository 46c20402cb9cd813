/*
 * Binds one order's products inside an order row, pricing each in points or yuan according to the
 * order type that the parent adapter sets.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CMyOrderProductVO;
import com.example.appshell.utils.NumberUtils;

/**
 * 订单里的商品：图片、名称、单价（积分订单显示积分）和数量
 */
public class MyOrderProductAdapter extends BaseRvAdapter<CMyOrderProductVO> {

    /**
     * The order type for points orders; it matches the value MyOrderAdapter checks when it shows
     * the order total.
     */
    private static final int ORDER_TYPE_POINTS = 2;
    /**
     * Defaults to 0, so every product is priced in yuan until setOrderType is called.
     */
    private int orderType;

    public MyOrderProductAdapter(Activity activity) {
        super(activity);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_order_product;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CMyOrderProductVO data) {
        holder.displayStoreImage(R.id.iv_image, checkStr(data.getLIST_IMG_SRC()));
        holder.setText(R.id.tv_name, checkStr(data.getSKU_NAME()));
        // In points orders the item's BONUS_ALLOWED is shown, so 300 becomes "300积分"; otherwise
        // the text is ¥ plus the comma-formatted sale price.
        holder.setText(R.id.tv_price, orderType == ORDER_TYPE_POINTS ? String.format("%d积分", data.getBONUS_ALLOWED())
                : "¥" + NumberUtils.formatPriceWithComma(data.getSALE_PRICE()));
        holder.setText(R.id.tv_num, "x" + data.getQUANTITY());
    }
}
