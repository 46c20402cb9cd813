package com.example.appshell.module.inventory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.InventorySearchResult;

/**
 * 库存搜索结果里的一个商品；点击查询该商品在各门店的库存
 */
public class InventoryProductViewBinder extends ItemViewBinder<InventorySearchResult.ItemsBean, InventoryProductViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_inventory_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InventorySearchResult.ItemsBean item) {
        holder.item = item;
        holder.tvName.setText(item.getName());
        holder.tvSku.setText(String.format("商品编码：%s", item.getSku()));
        GlideManage.displayImage(holder.itemView.getContext(), item.getImage(), holder.ivImage);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName, tvSku;
        InventorySearchResult.ItemsBean item;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSku = itemView.findViewById(R.id.tv_sku);
            itemView.setOnClickListener(v -> {
                if (item != null) QueryInventoryActivity.start(v.getContext(), item.getSku());
            });
        }
    }
}
