/*
 * Shows each menu cell as the ad's image, loaded through GlideManage, plus its title. On tap it
 * hands the ad to ProductDataManage's advertisement routing. The holder remembers the last bound
 * MenuColumn, so its single click listener always routes the ad currently shown.
 */
package com.example.appshell.module.point.row.column;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.base.callback.ProductDataManage;
import com.example.appshell.common.GlideManage;

/**
 * 菜单格：图片和标题，点击按广告的跳转规则打开
 */
public class MenuColumnViewBinder extends ItemViewBinder<MenuColumn, MenuColumnViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_image_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MenuColumn item) {
        // Stored before the views are filled, so a tap on a recycled holder routes the new ad, not
        // the one it showed before.
        holder.column = item;
        holder.tvTitle.setText(item.ad.getTitle());
        GlideManage.displayImage(holder.itemView.getContext(), item.ad.getImgPath(), holder.ivImage);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        /**
         * Null until the first bind, which is why the click handler checks for it.
         */
        MenuColumn column;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                // The view's context can be a ContextWrapper around the activity, so base contexts
                // are unwrapped until an Activity is reached or the chain of wrappers ends.
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // If no Activity is found, or nothing has been bound yet, the tap does nothing.
                if (context instanceof Activity && column != null) {
                    ProductDataManage.handlerAdvertisementRoute((Activity) context, column.ad);
                }
            });
        }
    }
}
