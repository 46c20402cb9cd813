/*
 * Fills each CacheProductVO row with its image, name and price. BaseRvAdapter inflates the layout
 * named by getLayoutResourceId and calls onBindViewHolder once per item.
 */
package com.example.appshell.storerelated.viewbinder;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CacheProductVO;

/**
 * 门店活动推荐商品
 */
public class StoreActivityGoodsAdapter extends BaseRvAdapter<CacheProductVO> {

    public StoreActivityGoodsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_store_activity_goods;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheProductVO data) {
        GlideManage.displayImage(mContext, data.getImage_url(), (ImageView) holder.getView(R.id.iv_goods_img));
        holder.setText(R.id.tv_goods_name, checkStr(data.getName()));
        // The %.2f pattern rounds to two decimals, so a price of 1299.5 shows as ¥1299.50 in a
        // locale that uses a dot as its decimal separator.
        holder.setText(R.id.tv_goods_price, String.format("¥%.2f", data.getPrice()));
    }
}
