/*
 * Binds the products of an order being confirmed into item_order_product rows: image, name, price
 * and quantity.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.COrderConfirmProductVO;
import com.example.appshell.utils.NumberUtils;

/**
 * 确认订单里的商品；积分商品（购物车类型 2）显示所需积分
 */
public class ConfirmOrderProductAdapter extends BaseRvAdapter<COrderConfirmProductVO> {

    public ConfirmOrderProductAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_order_product;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, COrderConfirmProductVO data) {
        holder.displayStoreImage(R.id.iv_image, checkStr(data.getPRODUCT_IMG()));
        holder.setText(R.id.tv_name, checkStr(data.getNAME()));
        // Cart type 2 shows the points allowance with the 积分 suffix, so 500 becomes "500积分"; any
        // other cart type shows ¥ plus the comma-formatted sale price. %d needs BONUS_ALLOWED to
        // be an integer type.
        holder.setText(R.id.tv_price, data.getCART_TYPE() == 2 ? String.format("%d积分", data.getBONUS_ALLOWED())
                : "¥" + NumberUtils.formatPriceWithComma(data.getSALE_PRICE()));
        // The quantity is shown as x followed by the number, such as x2.
        holder.setText(R.id.tv_num, "x" + data.getQUANTITY());
    }
}
