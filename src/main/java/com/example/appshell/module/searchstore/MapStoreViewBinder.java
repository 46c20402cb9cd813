/*
 * Shows a store as a card sized to the screen width minus 36dp. Each holder binds its views once
 * with ButterKnife and installs one click listener. bind stores the item and fills the first
 * image, a type tag, the name, the address and the distance. A click opens StoreDetailActivity
 * with the last-bound store as an extra.
 */
package com.example.appshell.module.searchstore;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.ScreenUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MapStoreViewBinder extends ItemViewBinder<WRetailStoreVO, MapStoreViewBinder.ViewHolder> {


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.item_map_store, parent, false);
        // For example, a 1080 px wide screen at density 3 gives 36dp = 108 px, so each card is 972
        // px wide.
        int width = ScreenUtils.getScreenWidth(parent.getContext()) - DensityUtils.dp2px(parent.getContext(), 36.0F);
        // Inflating with the parent and without attaching yields layout params from the parent, so
        // they can be resized here.
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        lp.width = width;
        root.setLayoutParams(lp);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, @NotNull WRetailStoreVO item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_store_image)
        ImageView ivStoreImage;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_location)
        TextView tvStoreLocation;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_store_tag)
        TextView tvStoreTag;

        /**
         * The store last bound to this holder. The click listener reads it at click time, so it
         * follows holder reuse.
         */
        WRetailStoreVO item;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), StoreDetailActivity.class);
                // The extra key is the simple class name "WRetailStoreVO".
                intent.putExtra(WRetailStoreVO.class.getSimpleName(), item);
                v.getContext().startActivity(intent);
            });
        }

        void bind(WRetailStoreVO item) {
            this.item = item;
            List<String> images = item.getImage();
            // Only the first image is shown; with no images the view is cleared.
            if (images != null && !images.isEmpty()) {
                GlideManage.displayStoreImage(ivStoreImage.getContext(), images.get(0), ivStoreImage);
            } else {
                ivStoreImage.setImageDrawable(null);
            }

            // Type 1 is labelled as a retail store. Every other value gets the repair tag and
            // background.
            if (item.getStoreType() == 1) {
                tvStoreTag.setBackgroundResource(R.drawable.bg_shop_tag);
                tvStoreTag.setText("零售门店");
            } else {
                tvStoreTag.setBackgroundResource(R.drawable.bg_service_tag);
                tvStoreTag.setText("维修门店");
            }

            tvStoreName.setText(item.getStoreName());
            tvStoreLocation.setText("地址：" + item.getAddress());
            // The raw distance is formatted by NumberUtils before display.
            tvDistance.setText("距离：" + NumberUtils.translateDistance(item.getDistance()));
        }
    }
}
