/*
 * Shows each ProductsDetailsSpecDisplaySkuVo as one ImageView row and loads its image through
 * GlideManage. The click listener is attached once, when the holder is created. It reports the
 * holder's adapter position, so the caller looks the item up in its own list rather than being
 * handed it.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.ProductsDetailsSpecDisplaySkuVo;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;

/**
 * 商品详情底部可选款式缩略图
 */
public class ProductsDetailsSpecAdapter extends ItemViewBinder<ProductsDetailsSpecDisplaySkuVo, ProductsDetailsSpecAdapter.ViewHolder> {
    private final OnItemClickListener listener;

    public ProductsDetailsSpecAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The cast requires item_products_spec to have an ImageView as its root view, because the
        // holder uses that root directly as its image.
        ViewHolder holder = new ViewHolder((ImageView) inflater.inflate(R.layout.item_products_spec, parent, false));
        // The position is read at click time, so a recycled holder reports whichever item it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ProductsDetailsSpecDisplaySkuVo item) {
        GlideManage.displayImage(holder.image.getContext(), item.getImage(), holder.image);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
