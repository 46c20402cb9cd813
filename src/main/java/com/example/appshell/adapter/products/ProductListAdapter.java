/*
 * Shows products as rows, each with the name, a price made of the yuan sign plus the sale price
 * formatted by NumberUtils with thousands separators, and an image that GlideManage loads from the
 * product's image URL.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CacheProductVO;
import com.example.appshell.utils.NumberUtils;

/**
 * 商品列表：图片、名称、价格
 */
public class ProductListAdapter extends BaseRvAdapter<CacheProductVO> {

    public ProductListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_product;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheProductVO data) {
        holder.setText(R.id.tv_name, checkStr(data.getName()));
        holder.setText(R.id.tv_price, "¥" + NumberUtils.formatPriceWithComma(data.getSale_price()));
        // The image view is looked up by id on each bind and handed to GlideManage together with
        // the adapter's context.
        GlideManage.displayImage(mContext, data.getImage_url(), (ImageView) holder.getView(R.id.iv_image));
    }
}
