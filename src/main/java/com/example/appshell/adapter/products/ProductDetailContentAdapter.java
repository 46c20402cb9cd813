/*
 * When a product has no rich detail content, lists its big pictures, one per row, as the detail
 * instead.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CacheProductImageVO;

/**
 * 没有图文详情时，以商品大图作为详情内容
 */
public class ProductDetailContentAdapter extends BaseRvAdapter<CacheProductImageVO> {

    public ProductDetailContentAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_waterfall_image;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheProductImageVO data) {
        // Takes the big URL from img_src when present, else the item's own big field, the same
        // choice the product image pager makes.
        String url = data.getImg_src() != null ? data.getImg_src().getBig() : data.getBig();
        GlideManage.displayImage(mContext, url, (ImageView) holder.getView(R.id.iv_image));
    }
}
