/*
 * Shows the brand history pictures of a product detail page, one image per row in the waterfall
 * image cell, loaded from each entry's IMG_SRC.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CProductImageVO;

/**
 * 商品详情里的品牌历史图片
 */
public class ProductDetailBrandHistoryAdapter extends BaseRvAdapter<CProductImageVO> {

    public ProductDetailBrandHistoryAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_waterfall_image;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CProductImageVO data) {
        // Rows carry no text and no listener; the image URL is the only field read.
        GlideManage.displayImage(mContext, data.getIMG_SRC(), (ImageView) holder.getView(R.id.iv_image));
    }
}
