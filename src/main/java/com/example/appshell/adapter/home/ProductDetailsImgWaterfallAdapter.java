/*
 * Fills a waterfall grid with product images, one image view per cell and no text.
 */
package com.example.appshell.adapter.home;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.ProductImgVo;

/**
 * 商品图片瀑布流
 */
public class ProductDetailsImgWaterfallAdapter extends BaseRvAdapter<ProductImgVo> {

    public ProductDetailsImgWaterfallAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_waterfall_image;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, ProductImgVo data) {
        // Only the small image address is read; nothing else from the item is shown, and no click
        // listener is attached.
        GlideManage.displayImage(mContext, data.getImgSmall(), (ImageView) holder.getView(R.id.iv_image));
    }
}
