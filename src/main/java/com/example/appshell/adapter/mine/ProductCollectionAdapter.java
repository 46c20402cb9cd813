/*
 * Binds favourite products and sends both row actions to the hosting ProductCollectionFragment:
 * the delete button calls sendChannelCollectRequest, and a row tap calls onItemCLick. Every bind
 * casts the fragment to that type, so the adapter must be created with one.
 */
package com.example.appshell.adapter.mine;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CProductCollectionVO;
import com.example.appshell.fragment.mine.ProductCollectionFragment;
import com.example.appshell.utils.NumberUtils;

/**
 * 收藏的商品；可取消收藏
 */
public class ProductCollectionAdapter extends BaseRvAdapter<CProductCollectionVO> {

    public ProductCollectionAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_collection;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CProductCollectionVO data) {
        holder.displayStoreImage(R.id.iv_image, checkStr(data.getImageUrl()));
        holder.setText(R.id.tv_name, checkStr(data.getProductName()));
        // The price is ¥ plus the comma-formatted sale price.
        holder.setText(R.id.tv_price, "¥" + NumberUtils.formatPriceWithComma(data.getSalePrice()));
        // Listeners are set again on every bind, so each one holds the current row's product and
        // not one left over from before recycling.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> ((ProductCollectionFragment) mFragment).sendChannelCollectRequest(data));
        holder.itemView.setOnClickListener(v -> ((ProductCollectionFragment) mFragment).onItemCLick(data));
    }
}
